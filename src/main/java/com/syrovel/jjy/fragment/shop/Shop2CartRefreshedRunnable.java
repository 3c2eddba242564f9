package com.syrovel.jjy.fragment.shop;

class Shop2CartRefreshedRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final String text;

  Shop2CartRefreshedRunnable(FragmentShop2_ paramFragmentShop2_, String paramString)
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
