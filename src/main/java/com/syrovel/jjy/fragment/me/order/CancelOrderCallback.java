/*
 * Handles the server reply to a cancel-order request sent by CancelOrderListener. A retcode of "0"
 * becomes an OrderCancelledEvent posted on the default EventBus, carrying the row position and
 * order id; any other code shows a failure toast.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.eventbus.obj.OrderCancelledEvent;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.JsonUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

class CancelOrderCallback implements RequestCallback {

    final CancelOrderListener cancelListener;

    CancelOrderCallback(CancelOrderListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String response) {
        String code = JsonUtils.getJsonString(response, "retcode");
        if ("0".equals(code)) {
            OrderCancelledEvent event = new OrderCancelledEvent();
            // The position is read when the reply arrives, not when the dialog was confirmed, so
            // it reflects list changes made in between.
            event.index = cancelListener.holder.getAdapterPosition();
            event.orderId = cancelListener.orderId;
            de.greenrobot.event.EventBus.getDefault().post(event);
        } else {
            ToastUtils.show("订单取消失败，稍后再试");
        }
    }
}
