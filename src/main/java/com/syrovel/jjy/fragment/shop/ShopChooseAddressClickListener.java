package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopChooseAddressClickListener
  implements View.OnClickListener
{
  final FragmentShop_ shop;

  ShopChooseAddressClickListener(FragmentShop_ paramFragmentShop_)
  {
    this.shop = paramFragmentShop_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.shop.openChooseAddress();
  }
}
