/*
 * When the district wheel moves, copies the district under the current item into the dialog's
 * address as name and id and enlarges that item's text; the province and city wheels are left as
 * they are.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class DistrictChangeListener
  implements com.daemon.pickaddress.wheel.widget.views.OnWheelChangedListener
{
  final AddressPickerDialog dialog;
  
  DistrictChangeListener(AddressPickerDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue)
  {
    String districtName = (String)dialog.districtAdapter.getItemText(wheel.getCurrentItem());
    dialog.address.district_name = districtName;
    dialog.address.district = dialog.districtAdapter.cities.get(wheel.getCurrentItem()).getId();
    dialog.highlightSelectedItem(districtName, dialog.districtAdapter);
  }
}
