/*
 * When the city wheel settles on a new item, records that city in the dialog's address, rebuilds
 * the district wheel from districtMap for the city's id and resets the district to its first
 * entry.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;
import com.syrovel.jjy.entity.Cityinfo;

import java.util.ArrayList;
import java.util.List;

class CityChangeListener
  implements com.daemon.pickaddress.wheel.widget.views.OnWheelChangedListener
{
  final AddressPickerDialog dialog;
  
  CityChangeListener(AddressPickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue)
  {
    String cityName = (String)dialog.cityAdapter.getItemText(wheel.getCurrentItem());
    dialog.address.city_name = cityName;
    dialog.address.city = dialog.cityAdapter.cities.get(wheel.getCurrentItem()).getId();
    dialog.highlightSelectedItem(cityName, dialog.cityAdapter);
    String cityId = dialog.cityAdapter.cities.get(wheel.getCurrentItem()).getId();
    List<Cityinfo> districtList = dialog.districtMap.get(cityId);
    // A city with no districts is offered as its own single district, so the district fields then
    // repeat the city's name and id.
    if ((districtList == null) || (districtList.size() == 0))
    {
      districtList = new ArrayList<>();
      districtList.add(dialog.cityAdapter.cities.get(wheel.getCurrentItem()));
    }
    dialog.districtAdapter = new CityWheelAdapter(dialog, dialog.context, districtList, 0, dialog.selectedTextSize, dialog.textSize);
    dialog.districtWheel.setVisibleItems(4);
    dialog.districtWheel.setViewAdapter(dialog.districtAdapter);
    // Resetting to index 0 and writing that entry into address keeps the bean matching what the
    // district wheel shows.
    dialog.districtWheel.setCurrentItem(0);
    dialog.address.district_name = dialog.districtAdapter.cities.get(0).getCity_name();
    dialog.address.district = dialog.districtAdapter.cities.get(0).getId();
    String districtName = (String)dialog.districtAdapter.getItemText(0);
    dialog.highlightSelectedItem(districtName, dialog.districtAdapter);
  }
}
