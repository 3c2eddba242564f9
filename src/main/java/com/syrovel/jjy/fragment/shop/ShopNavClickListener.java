package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopNavClickListener
  implements View.OnClickListener
{
  final FragmentShop_ shop;

  ShopNavClickListener(FragmentShop_ paramFragmentShop_)
  {
    this.shop = paramFragmentShop_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.shop.openChooseAddress();
  }
}
