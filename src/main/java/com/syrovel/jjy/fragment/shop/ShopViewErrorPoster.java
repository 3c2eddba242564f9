package com.syrovel.jjy.fragment.shop;

import android.view.View;

import java.io.IOException;

class ShopViewErrorPoster
  implements Runnable
{
  final FragmentShop2_ shop;
  final IOException error;
  final View view;

  ShopViewErrorPoster(FragmentShop2_ paramFragmentShop2_, View paramView, IOException paramIOException)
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
