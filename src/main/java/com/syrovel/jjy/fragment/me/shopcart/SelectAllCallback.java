package com.syrovel.jjy.fragment.me.shopcart;

import com.squareup.okhttp.Request;

import java.io.IOException;

import com.syrovel.jjy.okhttp.RequestCallback;

class SelectAllCallback
  implements RequestCallback
{
  final SelectAllListener outer;

  SelectAllCallback(SelectAllListener paramSelectAllListener)
  {
    this.outer = paramSelectAllListener;
  }

  @Override
  public void onError(Request paramRequest, IOException paramIOException)
  {
    this.outer.activity.onCheckFailure(paramIOException);
  }

  @Override
  public void onSuccess(String paramString)
  {
    this.outer.activity.onRefreshSuccess(paramString);
  }
}
