package com.syrovel.jjy.fragment.me.shopcart;

import android.content.Intent;
import android.os.Bundle;

import com.syrovel.jjy.fragment.me.order.ConfirmOrderActivity;
import com.syrovel.jjy.utils.JsonUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import com.syrovel.jjy.okhttp.RequestCallback;

class CheckoutCallback
  implements RequestCallback
{
  final MyShopActivity activity;

  CheckoutCallback(MyShopActivity paramMyShopActivity)
  {
    this.activity = paramMyShopActivity;
  }

  @Override
  public void onError(Request paramRequest, IOException paramIOException)
  {
    MessageDialog.dismissCurrent();
    this.activity.onSubmitFailure(paramIOException);
  }

  @Override
  public void onSuccess(String paramString)
  {
    String str = JsonUtils.getJsonString(paramString, "retcode");
    if ("0".equals(str))
    {
      String sum = JsonUtils.getJsonString(paramString, "sum");
      String freight = JsonUtils.getJsonString(paramString, "freight");
      String ordeamount = JsonUtils.getJsonString(paramString, "ordeamount");
      String delivery = JsonUtils.getJsonString(paramString, "delivery");
      String deliverymoney = JsonUtils.getJsonString(paramString, "deliverymoney");
      Bundle localBundle = new Bundle();
      localBundle.putParcelable("add", this.activity.address);
      localBundle.putParcelableArrayList("list_goods", this.activity.payGoodList);
      Intent localIntent = new Intent(this.activity, ConfirmOrderActivity.class);
      localIntent.putExtras(localBundle);
      localIntent.putExtra("sum", sum);
      localIntent.putExtra("ordeamount", ordeamount);
      localIntent.putExtra("freight", freight);
      localIntent.putExtra("delivery", delivery);
      localIntent.putExtra("deliverymoney", deliverymoney);
      localIntent.putExtra("json", this.activity.jsonString);
      localIntent.putExtra("source", "activity");
      this.activity.startActivity(localIntent);
    }
    else if("1".equals(str)){
      ToastUtils.show("该订单地址无法配送");
    } else {
      ToastUtils.show("数据异常");
    }
  }
}
