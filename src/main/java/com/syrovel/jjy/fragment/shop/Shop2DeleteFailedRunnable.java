/*
 * Captures a view and an IOException for a FragmentShop2_, and run passes them to onDeleteFailed
 * in view-then-error order, so the call can be posted and made later.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import java.io.IOException;

class Shop2DeleteFailedRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final IOException error;
  final View view;

  Shop2DeleteFailedRunnable(FragmentShop2_ shop, View view, IOException error)
  {
    this.shop = shop;
    this.view = view;
    this.error = error;
  }

  @Override
  public void run()
  {
      this.shop.onDeleteFailed(this.view, this.error);
  }
}
