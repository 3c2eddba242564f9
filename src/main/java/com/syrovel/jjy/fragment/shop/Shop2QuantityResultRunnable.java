package com.syrovel.jjy.fragment.shop;

import android.view.View;

class Shop2QuantityResultRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final String text;
  final View view;
  final int position;

  Shop2QuantityResultRunnable(FragmentShop2_ paramFragmentShop2_, View paramView, String paramString, int paramInt)
  {
    this.shop = paramFragmentShop2_;
    this.view = paramView;
    this.text = paramString;
    this.position = paramInt;
  }

  @Override
  public void run()
  {
      this.shop.onQuantityResult(this.view, this.text, this.position);
  }
}
