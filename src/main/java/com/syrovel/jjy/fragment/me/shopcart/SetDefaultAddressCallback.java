/*
 * Finishes the set-default-address flow. On retcode "0" it stores the chosen address as the user's
 * address and returns it to the caller with result code 101 under the ADDRESSBEAN extra. Otherwise
 * it shows a failure toast.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.content.Intent;

import com.shop.MyApplication;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;
import com.syrovel.jjy.okhttp.RequestCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class SetDefaultAddressCallback
  implements RequestCallback
{
  final SetDefaultAddressListener parent;

  SetDefaultAddressCallback(SetDefaultAddressListener parent)
  {
    this.parent = parent;
  }

  /**
   * Network errors do nothing here, so the activity stays open on the list.
   */
  @Override
  public void onError(Request request, IOException e)
  {
  }

  @Override
  public void onSuccess(String response)
  {
    String retcode = "";
    try
    {
      // A parse failure leaves retcode empty, so the reply takes the failure-toast path.
      retcode = new JSONObject(response).getString("retcode");
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    if ("0".equals(retcode))
    {
      MyApplication.getInstance().userBean.address = this.parent.activity.selectedAddress;
      Intent intent = new Intent();
      intent.putExtra("ADDRESSBEAN", (android.os.Parcelable) this.parent.activity.selectedAddress);
      this.parent.activity.setResult(101, intent);
      this.parent.activity.finish();
    }
    else
    {
      ToastUtils.show("修改失败");
    }
  }
}
