package com.syrovel.jjy.fragment.shop;

import android.view.View;

import java.io.IOException;

class Shop2ModifyFailedRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final View view;
  final IOException error;

  Shop2ModifyFailedRunnable(FragmentShop2_ paramFragmentShop2_, View paramView, IOException paramIOException)
  {
    this.shop = paramFragmentShop2_;
    this.view = paramView;
    this.error = paramIOException;
  }

  @Override
  public void run()
  {
      this.shop.onModifyFailed(this.view, this.error);
  }
}
