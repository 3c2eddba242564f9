/*
 * Acts on the option picked from an address row's menu: index 0 opens the edit screen for that
 * address and index 1 deletes it; any other index does nothing.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.content.DialogInterface;
import android.content.Intent;

import com.syrovel.jjy.entity.AddressBean;

class AddressOptionClickListener
  implements DialogInterface.OnClickListener
{
  final AddressItemClickListener parent;
  final int position;
  
  AddressOptionClickListener(AddressItemClickListener parent, int position)
  {
    this.parent = parent;
    this.position = position;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    default: 
      return;
    case 0: 
      Intent intent = new Intent(parent.activity, ModifyAddressActivity_.class);
      AddressBean addressBean = parent.activity.addresses.get(position);
      // Keeps the row index on the activity while the edit screen started with request code 1 is
      // open.
      parent.activity.pendingPosition = position;
      intent.putExtra(ModifyAddressActivity.addressBeanExtra, (android.os.Parcelable) addressBean);
      parent.activity.startActivityForResult(intent, 1);
      return;
    case 1: 
      parent.activity.deleteAddress(position);
      return;
    }
  }
}
