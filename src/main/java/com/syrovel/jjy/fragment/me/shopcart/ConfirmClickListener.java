package com.syrovel.jjy.fragment.me.shopcart;

import android.content.DialogInterface;
import android.view.View;

class ConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final ShopCartViewHolder holder;
  final View view;

  ConfirmClickListener(ShopCartViewHolder paramShopCartViewHolder, View paramView)
  {
    this.holder = paramShopCartViewHolder;
    this.view = paramView;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.holder.childClickListener.onChildClick(this.view, this.holder.getPosition());
  }
}
