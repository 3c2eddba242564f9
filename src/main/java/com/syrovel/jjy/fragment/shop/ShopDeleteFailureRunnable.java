/*
 * Holds a fragment, view and IOException and, on run, passes them to the static runDeleteFailure
 * of FragmentShop_, so the failure can be delivered later.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import java.io.IOException;

class ShopDeleteFailureRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final View view;
  final IOException error;

  ShopDeleteFailureRunnable(FragmentShop_ shop, View view, IOException error)
  {
    this.shop = shop;
    this.view = view;
    this.error = error;
  }

  @Override
  public void run()
  {
    FragmentShop_.runDeleteFailure(this.shop, this.view, this.error);
  }
}
