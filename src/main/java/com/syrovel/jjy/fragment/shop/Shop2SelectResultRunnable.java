/*
 * Stores a view, text and position and, when run, passes them to onSelectResult of the captured
 * FragmentShop2_, deferring that call to whoever runs it.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

class Shop2SelectResultRunnable
  implements Runnable
{
  final FragmentShop2_ shop;
  final String text;
  final View view;
  final int position;

  Shop2SelectResultRunnable(FragmentShop2_ shop, View view, String text, int position)
  {
    this.shop = shop;
    this.view = view;
    this.text = text;
    this.position = position;
  }

  @Override
  public void run()
  {
      this.shop.onSelectResult(this.view, this.text, this.position);
  }
}
