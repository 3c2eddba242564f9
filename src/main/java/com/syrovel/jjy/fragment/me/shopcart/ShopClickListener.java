package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

class ShopClickListener
  implements View.OnClickListener
{
  final MyShopActivity_ activity;

  ShopClickListener(MyShopActivity_ paramActivity_)
  {
    this.activity = paramActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.openChooseAddress();
  }
}
