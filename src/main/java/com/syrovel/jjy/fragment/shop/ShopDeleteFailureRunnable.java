package com.syrovel.jjy.fragment.shop;

import android.view.View;

import java.io.IOException;

class ShopDeleteFailureRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final View view;
  final IOException error;

  ShopDeleteFailureRunnable(FragmentShop_ paramFragmentShop_, View paramView, IOException paramIOException)
  {
    this.shop = paramFragmentShop_;
    this.view = paramView;
    this.error = paramIOException;
  }

  @Override
  public void run()
  {
    FragmentShop_.runDeleteFailure(this.shop, this.view, this.error);
  }
}
