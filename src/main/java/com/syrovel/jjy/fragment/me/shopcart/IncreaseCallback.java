package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class IncreaseCallback
  implements Callback
{
  final QuantityClickListener outer;
  final View view;
  final int position;

  IncreaseCallback(QuantityClickListener paramQuantityClickListener, View paramView, int paramInt)
  {
    this.outer = paramQuantityClickListener;
    this.view = paramView;
    this.position = paramInt;
  }

  @Override
  public void onFailure(Request paramRequest, IOException paramIOException)
  {
    this.outer.activity.onModifyFailure(this.view, paramIOException);
  }

  @Override
  public void onResponse(Response paramResponse)
    throws IOException
  {
    this.outer.activity.onModifySuccess(this.view, paramResponse.body().string(), this.position);
  }
}
