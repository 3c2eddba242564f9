package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

class ChooseAddressClickListener
  implements View.OnClickListener
{
  final MyShopActivity_ activity;

  ChooseAddressClickListener(MyShopActivity_ paramActivity_)
  {
    this.activity = paramActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.openChooseAddress();
  }
}
