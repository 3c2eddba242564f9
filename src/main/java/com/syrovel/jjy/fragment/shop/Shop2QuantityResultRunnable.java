/*
 * Packs a view, text and position for FragmentShop2_.onQuantityResult, so that a call with exactly
 * those values can be queued and made when this runnable runs.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

class Shop2QuantityResultRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final String text;
  final View view;
  final int position;

  Shop2QuantityResultRunnable(FragmentShop2_ shop, View view, String text, int position)
  {
    this.shop = shop;
    this.view = view;
    this.text = text;
    this.position = position;
  }

  @Override
  public void run()
  {
      this.shop.onQuantityResult(this.view, this.text, this.position);
  }
}
