/*
 * Dialog button listener that forwards the stored view and the holder's current position to the
 * holder's childClickListener, so a confirmed action runs the same path as a direct tap on that
 * view.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.content.DialogInterface;
import android.view.View;

class ConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final ShopCartViewHolder holder;
  final View view;

  ConfirmClickListener(ShopCartViewHolder holder, View view)
  {
    this.holder = holder;
    this.view = view;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.holder.childClickListener.onChildClick(this.view, this.holder.getPosition());
  }
}
