package com.syrovel.jjy.fragment.shop;

import java.io.IOException;

class ShopErrorRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final IOException error;

  ShopErrorRunnable(FragmentShop_ paramFragmentShop_, IOException paramIOException)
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
