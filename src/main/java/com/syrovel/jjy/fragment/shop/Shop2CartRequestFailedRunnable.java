/*
 * Holds a fragment and an IOException so that onCartRequestFailed can be called with that error
 * later, by whatever runs this.
 */
package com.syrovel.jjy.fragment.shop;

import java.io.IOException;

class Shop2CartRequestFailedRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final IOException error;

  Shop2CartRequestFailedRunnable(FragmentShop2_ shop, IOException error)
  {
    this.shop = shop;
    this.error = error;
  }

  @Override
  public void run()
  {
      this.shop.onCartRequestFailed(this.error);
  }
}
