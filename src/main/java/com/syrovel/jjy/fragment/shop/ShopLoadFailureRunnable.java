/*
 * Keeps a fragment and an IOException and, when run, passes both to the static
 * FragmentShop_.runLoadFailure; no view is involved.
 */
package com.syrovel.jjy.fragment.shop;

import java.io.IOException;

class ShopLoadFailureRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final IOException error;

  ShopLoadFailureRunnable(FragmentShop_ shop, IOException error)
  {
    this.shop = shop;
    this.error = error;
  }

  @Override
  public void run()
  {
    FragmentShop_.runLoadFailure(this.shop, this.error);
  }
}
