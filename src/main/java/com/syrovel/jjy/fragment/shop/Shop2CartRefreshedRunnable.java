/*
 * Deferred call delivering one stored text to onCartRefreshed of the captured FragmentShop2_
 * whenever run is invoked.
 */
package com.syrovel.jjy.fragment.shop;

class Shop2CartRefreshedRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final String text;

  Shop2CartRefreshedRunnable(FragmentShop2_ shop, String text)
  {
    this.shop = shop;
    this.text = text;
  }

  @Override
  public void run()
  {
    this.shop.onCartRefreshed(this.text);
  }
}
