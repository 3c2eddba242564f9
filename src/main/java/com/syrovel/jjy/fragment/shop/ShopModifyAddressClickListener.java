package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopModifyAddressClickListener
  implements View.OnClickListener
{
  final FragmentShop_ shop;

  ShopModifyAddressClickListener(FragmentShop_ paramFragmentShop_)
  {
    this.shop = paramFragmentShop_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.shop.openModifyAddress();
  }
}
