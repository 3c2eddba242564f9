/*
 * Packages a MyShopActivity_ with a view, text and position, and on run hands those three values
 * unchanged to its superDeleteSuccess, so the call can be posted and run later.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

class DeleteSuccessRunnable
  implements Runnable
{
  final MyShopActivity_ activity;
  final View view;
  final String text;
  final int position;

  DeleteSuccessRunnable(MyShopActivity_ activity, View view, String text, int position)
  {
    this.activity = activity;
    this.view = view;
    this.text = text;
    this.position = position;
  }

  @Override
  public void run()
  {
    this.activity.superDeleteSuccess(this.view, this.text, this.position);
  }
}
