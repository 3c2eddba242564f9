/*
 * Routes the select-all request result back to the activity: network errors go to onCheckFailure,
 * and reply bodies go to onRefreshSuccess.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import com.squareup.okhttp.Request;

import java.io.IOException;

import com.syrovel.jjy.okhttp.RequestCallback;

class SelectAllCallback
  implements RequestCallback
{
  final SelectAllListener outer;

  SelectAllCallback(SelectAllListener outer)
  {
    this.outer = outer;
  }

  @Override
  public void onError(Request request, IOException e)
  {
    this.outer.activity.onCheckFailure(e);
  }

  @Override
  public void onSuccess(String response)
  {
    this.outer.activity.onRefreshSuccess(response);
  }
}
