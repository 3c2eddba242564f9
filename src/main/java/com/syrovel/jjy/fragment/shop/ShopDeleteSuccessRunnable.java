package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopDeleteSuccessRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final String text;
  final View view;
  final int position;

  ShopDeleteSuccessRunnable(FragmentShop_ paramFragmentShop_, View paramView, String paramString, int paramInt)
  {
    this.shop = paramFragmentShop_;
    this.view = paramView;
    this.text = paramString;
    this.position = paramInt;
  }

  @Override
  public void run()
  {
    FragmentShop_.runDeleteSuccess(this.shop, this.view, this.text, this.position);
  }
}
