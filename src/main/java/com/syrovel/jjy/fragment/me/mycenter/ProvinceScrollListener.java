package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class ProvinceScrollListener
  implements com.daemon.pickaddress.wheel.widget.views.d
{
  final AddressPickerDialog dialog;
  
  ProvinceScrollListener(AddressPickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void b(WheelView wheel)
  {
    // Only the highlight follows scrolling. The address is updated by ProvinceChangeListener.
    String provinceName = (String)dialog.provinceAdapter.b(wheel.getCurrentItem());
    dialog.highlightSelectedItem(provinceName, dialog.provinceAdapter);
  }
  
  @Override
  public void a(WheelView wheel) {}
}
