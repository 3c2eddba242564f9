/*
 * After scrolling of the city wheel stops, re-applies the larger text size to the item now shown;
 * the address itself is updated by CityChangeListener.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class CityScrollListener
  implements com.daemon.pickaddress.wheel.widget.views.OnWheelScrollListener
{
  final AddressPickerDialog dialog;
  
  CityScrollListener(AddressPickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onScrollingFinished(WheelView wheel)
  {
    String cityName = (String)dialog.cityAdapter.getItemText(wheel.getCurrentItem());
    dialog.highlightSelectedItem(cityName, dialog.cityAdapter);
  }
  
  @Override
  public void onScrollingStarted(WheelView wheel) {}
}
