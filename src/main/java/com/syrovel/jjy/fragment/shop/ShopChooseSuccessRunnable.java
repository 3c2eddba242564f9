/*
 * Deferred call to the static FragmentShop_.runChooseSuccess: the fragment, view, text and
 * position are captured at construction and passed in that order when run executes.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopChooseSuccessRunnable
  implements Runnable
{
  final FragmentShop_ shop;
  final String text;
  final View view;
  final int position;

  ShopChooseSuccessRunnable(FragmentShop_ shop, View view, String text, int position)
  {
    this.shop = shop;
    this.view = view;
    this.text = text;
    this.position = position;
  }

  @Override
  public void run()
  {
    FragmentShop_.runChooseSuccess(this.shop, this.view, this.text, this.position);
  }
}
