/*
 * Receives the address a user confirmed in AddressPickerDialog.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.syrovel.jjy.entity.AddressBean;

public abstract interface AddressCallback
{
  public abstract void onAddressSelected(AddressBean addressBean);
}
