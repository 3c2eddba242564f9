package com.syrovel.jjy.fragment.shop;

class ShopStringPosterA
  implements Runnable
{
  final FragmentShop2_ shop;
  final String text;

  ShopStringPosterA(FragmentShop2_ paramFragmentShop2_, String paramString)
  {
    this.shop = paramFragmentShop2_;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    this.shop.onCartRefreshed(this.text);
  }
}
