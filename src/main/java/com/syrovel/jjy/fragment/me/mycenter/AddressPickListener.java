/*
 * Takes the address confirmed in the picker, stores it on the add-address screen and shows its
 * region as province-city-district, e.g. A-B-C.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.syrovel.jjy.entity.AddressBean;

class AddressPickListener
  implements AddressCallback
{
  final AddAddressActivity activity;
  
  AddressPickListener(AddAddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAddressSelected(AddressBean addressBean)
  {
    activity.address = addressBean;
    activity.regionText.setText(activity.address.province_name + "-" + activity.address.city_name + "-" + activity.address.district_name);
  }
}
