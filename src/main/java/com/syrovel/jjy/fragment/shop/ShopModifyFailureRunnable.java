package com.syrovel.jjy.fragment.shop;

import android.view.View;

import java.io.IOException;

class ShopModifyFailureRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final View view;
  final IOException error;

  ShopModifyFailureRunnable(FragmentShop_ paramFragmentShop_, View paramView, IOException paramIOException)
  {
    this.shop = paramFragmentShop_;
    this.view = paramView;
    this.error = paramIOException;
  }

  @Override
  public void run()
  {
    FragmentShop_.runModifyFailure(this.shop, this.view, this.error);
  }
}
