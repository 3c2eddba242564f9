package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopCheckoutClickListener
  implements View.OnClickListener
{
  final FragmentShop_ shop;

  ShopCheckoutClickListener(FragmentShop_ paramFragmentShop_)
  {
    this.shop = paramFragmentShop_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.shop.openModifyAddress();
  }
}
