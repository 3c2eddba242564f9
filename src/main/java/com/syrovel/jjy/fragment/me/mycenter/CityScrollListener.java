package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class CityScrollListener
  implements com.daemon.pickaddress.wheel.widget.views.d
{
  final AddressPickerDialog dialog;
  
  CityScrollListener(AddressPickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void b(WheelView wheel)
  {
    // Only the highlight follows scrolling. The address is updated by CityChangeListener.
    String cityName = (String)dialog.cityAdapter.b(wheel.getCurrentItem());
    dialog.highlightSelectedItem(cityName, dialog.cityAdapter);
  }
  
  @Override
  public void a(WheelView wheel) {}
}
