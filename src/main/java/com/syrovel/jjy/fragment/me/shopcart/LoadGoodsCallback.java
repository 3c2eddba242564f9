/*
 * Handles the cart-load reply. Both outcomes close the progress dialog, an error also stops the
 * pull-to-refresh spinner, and a success shows the header and bottom bar before passing the body
 * to onCartResponse.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

import com.squareup.okhttp.Request;

import java.io.IOException;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;

class LoadGoodsCallback
  implements RequestCallback
{
  final MyShopActivity activity;

  LoadGoodsCallback(MyShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onError(Request request, IOException e)
  {
    MessageDialog.dismissCurrent();
    this.activity.refreshLayout.setRefreshing(false);
  }

  @Override
  public void onSuccess(String response)
  {
    MessageDialog.dismissCurrent();
    this.activity.headerLayout.setVisibility(View.VISIBLE);
    this.activity.bottomLinearLayout.setVisibility(View.VISIBLE);
    this.activity.onCartResponse(response);
  }
}
