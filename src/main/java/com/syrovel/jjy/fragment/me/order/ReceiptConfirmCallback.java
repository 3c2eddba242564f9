/*
 * Handles the reply to a receipt confirmation made from the detail screen. The progress message is
 * dismissed first on both success and error; then retcode "0" posts an OrderStatusEvent on the
 * default EventBus, and any other code shows a retry toast.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.eventbus.obj.OrderStatusEvent;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class ReceiptConfirmCallback implements RequestCallback {

    final OrderDetailActivity activity;

    ReceiptConfirmCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String response) {
        MessageDialog.dismissCurrent();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing retcode or malformed body throws JSONException, which is caught without
            // any message to the user.
            String retcode = jsonObject.getString("retcode");
            if ("0".equals(retcode)) {
                // 确认收货成功
                de.greenrobot.event.EventBus.getDefault().post(new OrderStatusEvent());
            } else {
                ToastUtils.show("有点异常，稍后再试");
            }
        } catch (JSONException e) {

        }
    }
}
