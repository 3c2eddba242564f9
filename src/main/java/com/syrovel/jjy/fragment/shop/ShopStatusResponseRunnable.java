package com.syrovel.jjy.fragment.shop;

class ShopStatusResponseRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final String text;

  ShopStatusResponseRunnable(FragmentShop_ paramFragmentShop_, String paramString)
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
