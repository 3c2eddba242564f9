/*
 * Handles the checkout pre-check reply. On retcode "0" it opens ConfirmOrderActivity with the
 * chosen address, the goods being paid for and the totals from the reply; any other retcode only
 * shows a toast. A network failure closes the current progress dialog and goes to the activity's
 * onSubmitFailure.
 */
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

  CheckoutCallback(MyShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onError(Request request, IOException e)
  {
    MessageDialog.dismissCurrent();
    this.activity.onSubmitFailure(e);
  }

  @Override
  public void onSuccess(String response)
  {
    String retcode = JsonUtils.getJsonString(response, "retcode");
    // Retcode decides the outcome: "0" continues to order confirmation, "1" shows the
    // cannot-deliver toast, and any other value, including a missing one, shows the generic error
    // toast.
    if ("0".equals(retcode))
    {
      String sum = JsonUtils.getJsonString(response, "sum");
      String freight = JsonUtils.getJsonString(response, "freight");
      String ordeamount = JsonUtils.getJsonString(response, "ordeamount");
      String delivery = JsonUtils.getJsonString(response, "delivery");
      String deliverymoney = JsonUtils.getJsonString(response, "deliverymoney");
      Bundle bundle = new Bundle();
      // The address and goods list travel as parcelables in the bundle, while the totals are
      // passed as the raw strings read from the JSON.
      bundle.putParcelable("add", this.activity.address);
      bundle.putParcelableArrayList("list_goods", this.activity.payGoodList);
      Intent intent = new Intent(this.activity, ConfirmOrderActivity.class);
      intent.putExtras(bundle);
      intent.putExtra("sum", sum);
      intent.putExtra("ordeamount", ordeamount);
      intent.putExtra("freight", freight);
      intent.putExtra("delivery", delivery);
      intent.putExtra("deliverymoney", deliverymoney);
      intent.putExtra("json", this.activity.jsonString);
      intent.putExtra("source", "activity");
      this.activity.startActivity(intent);
    }
    else if("1".equals(retcode)){
      ToastUtils.show("该订单地址无法配送");
    } else {
      ToastUtils.show("数据异常");
    }
  }
}
