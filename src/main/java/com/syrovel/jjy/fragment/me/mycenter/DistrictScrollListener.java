package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class DistrictScrollListener
  implements com.daemon.pickaddress.wheel.widget.views.d
{
  final AddressPickerDialog dialog;
  
  DistrictScrollListener(AddressPickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void b(WheelView wheel)
  {
    // Only the highlight follows scrolling. The address is updated by DistrictChangeListener.
    String districtName = (String)dialog.districtAdapter.b(wheel.getCurrentItem());
    dialog.highlightSelectedItem(districtName, dialog.districtAdapter);
  }
  
  @Override
  public void a(WheelView wheel) {}
}
