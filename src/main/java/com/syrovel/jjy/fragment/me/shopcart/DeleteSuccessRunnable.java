package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

class DeleteSuccessRunnable
  implements Runnable
{
  final MyShopActivity_ activity;
  final View view;
  final String text;
  final int position;

  DeleteSuccessRunnable(MyShopActivity_ paramActivity_, View paramView, String paramString, int paramInt)
  {
    this.activity = paramActivity_;
    this.view = paramView;
    this.text = paramString;
    this.position = paramInt;
  }

  @Override
  public void run()
  {
    this.activity.superDeleteSuccess(this.view, this.text, this.position);
  }
}
