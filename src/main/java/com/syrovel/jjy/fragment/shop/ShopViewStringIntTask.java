package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopViewStringIntTask
  implements Runnable
{
  final FragmentShop_ shop;
  final String text;
  final View view;
  final int position;

  ShopViewStringIntTask(FragmentShop_ paramFragmentShop_, View paramView, String paramString, int paramInt)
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
