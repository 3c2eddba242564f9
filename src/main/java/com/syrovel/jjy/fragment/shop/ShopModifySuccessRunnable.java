package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopModifySuccessRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final String text;
  final View view;
  final int position;

  ShopModifySuccessRunnable(FragmentShop_ paramFragmentShop_, View paramView, String paramString, int paramInt)
  {
    this.shop = paramFragmentShop_;
    this.view = paramView;
    this.text = paramString;
    this.position = paramInt;
  }

  @Override
  public void run()
  {
    FragmentShop_.runModifySuccess(this.shop, this.view, this.text, this.position);
  }
}
