/*
 * OkHttp callback for the select action. It forwards a failure to onChooseFailure, or the reply
 * body as a String, with view and position, to onChooseSuccess.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class ShopCartStartCallback
  implements Callback
{
  final ShopCartQuantityListener owner;
  final View view;
  final int position;

  ShopCartStartCallback(ShopCartQuantityListener owner, View view, int position)
  {
    this.owner = owner;
    this.view = view;
    this.position = position;
  }

  @Override
  public void onFailure(Request request, IOException e) {
    this.owner.shop.onChooseFailure(this.view, e);
  }

  @Override
  public void onResponse(Response response) throws IOException {
    this.owner.shop.onChooseSuccess(this.view, response.body().string(), this.position);
  }
}
