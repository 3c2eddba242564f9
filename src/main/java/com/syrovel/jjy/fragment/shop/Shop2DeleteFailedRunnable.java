package com.syrovel.jjy.fragment.shop;

import android.view.View;

import java.io.IOException;

class Shop2DeleteFailedRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final IOException error;
  final View view;

  Shop2DeleteFailedRunnable(FragmentShop2_ paramFragmentShop2_, View paramView, IOException paramIOException)
  {
    this.shop = paramFragmentShop2_;
    this.view = paramView;
    this.error = paramIOException;
  }

  @Override
  public void run()
  {
      this.shop.onDeleteFailed(this.view, this.error);
  }
}
