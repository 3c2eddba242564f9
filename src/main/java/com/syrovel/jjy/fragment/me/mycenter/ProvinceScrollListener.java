/*
 * When scrolling of the province wheel stops, enlarges the text of the province now selected; the
 * address and lower wheels are changed only by ProvinceChangeListener.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class ProvinceScrollListener
  implements com.daemon.pickaddress.wheel.widget.views.OnWheelScrollListener
{
  final AddressPickerDialog dialog;
  
  ProvinceScrollListener(AddressPickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onScrollingFinished(WheelView wheel)
  {
    String provinceName = (String)dialog.provinceAdapter.getItemText(wheel.getCurrentItem());
    dialog.highlightSelectedItem(provinceName, dialog.provinceAdapter);
  }
  
  @Override
  public void onScrollingStarted(WheelView wheel) {}
}
