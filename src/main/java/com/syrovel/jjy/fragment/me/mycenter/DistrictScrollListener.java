/*
 * Once scrolling of the district wheel stops, re-highlights the item now selected by name; it
 * leaves the dialog's address untouched, which DistrictChangeListener keeps up to date.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class DistrictScrollListener
  implements com.daemon.pickaddress.wheel.widget.views.OnWheelScrollListener
{
  final AddressPickerDialog dialog;
  
  DistrictScrollListener(AddressPickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onScrollingFinished(WheelView wheel)
  {
    String districtName = (String)dialog.districtAdapter.getItemText(wheel.getCurrentItem());
    dialog.highlightSelectedItem(districtName, dialog.districtAdapter);
  }
  
  @Override
  public void onScrollingStarted(WheelView wheel) {}
}
