/*
 * Carries the result of the row-select request sent by QuantityClickListener back to
 * MyShopActivity, routing network failures to onSelectFailure and replies to onSelectSuccess.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class CheckCallback
  implements Callback
{
  final QuantityClickListener outer;
  final View view;
  final int position;

  CheckCallback(QuantityClickListener outer, View view, int position)
  {
    this.outer = outer;
    this.view = view;
    this.position = position;
  }

  @Override
  public void onFailure(Request request, IOException e)
  {
    this.outer.activity.onSelectFailure(this.view, e);
  }

  @Override
  public void onResponse(Response response)
    throws IOException
  {
    // The body is read fully into a string before handing off, and the saved view and row position
    // tell the activity which row the reply belongs to.
    this.outer.activity.onSelectSuccess(this.view, response.body().string(), this.position);
  }
}
