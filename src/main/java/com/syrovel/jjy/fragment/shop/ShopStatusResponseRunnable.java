/*
 * Deferred call that passes a stored text, together with the fragment, to the static
 * FragmentShop_.runStatusResponse when run.
 */
package com.syrovel.jjy.fragment.shop;

class ShopStatusResponseRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final String text;

  ShopStatusResponseRunnable(FragmentShop_ shop, String text)
  {
    this.shop = shop;
    this.text = text;
  }

  @Override
  public void run()
  {
    FragmentShop_.runStatusResponse(this.shop, this.text);
  }
}
