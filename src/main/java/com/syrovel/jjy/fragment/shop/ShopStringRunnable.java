package com.syrovel.jjy.fragment.shop;

class ShopStringRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final String text;

  ShopStringRunnable(FragmentShop_ paramFragmentShop_, String paramString)
  {
    this.shop = paramFragmentShop_;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    FragmentShop_.runStatusResponse(this.shop, this.text);
  }
}
