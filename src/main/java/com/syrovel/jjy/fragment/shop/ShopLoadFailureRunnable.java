package com.syrovel.jjy.fragment.shop;

import java.io.IOException;

class ShopLoadFailureRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final IOException error;

  ShopLoadFailureRunnable(FragmentShop_ paramFragmentShop_, IOException paramIOException)
  {
    this.shop = paramFragmentShop_;
    this.error = paramIOException;
  }

  @Override
  public void run()
  {
    FragmentShop_.runLoadFailure(this.shop, this.error);
  }
}
