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
  public void onSuccess(String response)
  {
    String retcode = JsonUtils.getJsonString(response, "retcode");
    if ("0".equals(retcode))
    {
      String sum = JsonUtils.getJsonString(response, "sum");
      String freight = JsonUtils.getJsonString(response, "freight");
      String ordeamount = JsonUtils.getJsonString(response, "ordeamount");
      String delivery = JsonUtils.getJsonString(response, "delivery");
      String deliverymoney = JsonUtils.getJsonString(response, "deliverymoney");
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
    else if("1".equals(retcode)){
      ToastUtils.show("该订单地址无法配送");
    } else {
      ToastUtils.show("数据异常");
    }
  }
}
