package com.syrovel.jjy.fragment.shop;

import android.view.View;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class ShopCartAddCallback
  implements Callback
{
  final ShopCartQuantityListener owner;
  final View view;
  final int position;

  ShopCartAddCallback(ShopCartQuantityListener paramShopCartQuantityListener, View paramView, int paramInt)
  {
    this.owner = paramShopCartQuantityListener;
    this.view = paramView;
    this.position = paramInt;
  }

  @Override
  public void onFailure(Request paramRequest, IOException paramIOException) {
    this.owner.shop.onModifyFailure(this.view, paramIOException);
  }

  @Override
  public void onResponse(Response paramResponse) throws IOException {
    this.owner.shop.onModifySuccess(this.view, paramResponse.body().string(), this.position);
  }
}
