/*
 * Deferred onModifyFailed call: the view and IOException are fixed at construction, and each run
 * forwards the same pair to the captured fragment.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import java.io.IOException;

class Shop2ModifyFailedRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final View view;
  final IOException error;

  Shop2ModifyFailedRunnable(FragmentShop2_ shop, View view, IOException error)
  {
    this.shop = shop;
    this.view = view;
    this.error = error;
  }

  @Override
  public void run()
  {
      this.shop.onModifyFailed(this.view, this.error);
  }
}
