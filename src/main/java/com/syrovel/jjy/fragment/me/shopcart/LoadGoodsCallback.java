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

  LoadGoodsCallback(MyShopActivity paramMyShopActivity)
  {
    this.activity = paramMyShopActivity;
  }

  @Override
  public void onError(Request paramRequest, IOException paramIOException)
  {
    MessageDialog.dismissCurrent();
    this.activity.refreshLayout.setRefreshing(false);
  }

  @Override
  public void onSuccess(String paramString)
  {
    MessageDialog.dismissCurrent();
    this.activity.headerLayout.setVisibility(View.VISIBLE);
    this.activity.bottomLinearLayout.setVisibility(View.VISIBLE);
    this.activity.onCartResponse(paramString);
  }
}
