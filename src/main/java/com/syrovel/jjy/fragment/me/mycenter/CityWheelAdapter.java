/*
 * Supplies province, city or district names to a wheel from a list of Cityinfo, using one item
 * layout and text view for all three wheels.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syrovel.jjy.entity.Cityinfo;

import java.util.List;

class CityWheelAdapter
  extends com.daemon.pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter
{
  final AddressPickerDialog dialog;
  /**
   * Index i on the wheel is index i here, which lets the listeners turn the current item into a
   * Cityinfo id.
   */
  List<Cityinfo> cities;
  
  protected CityWheelAdapter(AddressPickerDialog dialog, Context context, List cities, int currentItem, int selectedTextSize, int textSize)
  {
    super(context, 2130903191, 0, currentItem, selectedTextSize, textSize);
    this.dialog = dialog;
    this.cities = cities;
    setItemTextResource(2131559012);
  }
  
  @Override
  public View getItem(int index, View convertView, ViewGroup parent)
  {
    return super.getItem(index, convertView, parent);
  }
  
  @Override
  public int getItemsCount()
  {
    return cities.size();
  }
  
  @Override
  protected CharSequence getItemText(int index)
  {
    return "" + cities.get(index).getCity_name();
  }
}
