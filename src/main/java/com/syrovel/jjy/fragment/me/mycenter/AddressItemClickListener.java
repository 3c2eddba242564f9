/*
 * Answers a tap on an address row with a list dialog of the activity's menuItems; the chosen entry
 * and the row position go to AddressOptionClickListener.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.app.AlertDialog;
import android.view.View;

class AddressItemClickListener
  implements OnItemClickListener
{
  final AddressManagerActivity activity;
  
  AddressItemClickListener(AddressManagerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(View view, int position)
  {
    new AlertDialog.Builder(activity).setItems(activity.menuItems, new AddressOptionClickListener(this, position)).show();
  }
}
