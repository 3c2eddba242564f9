/*
 * Handles the server reply to a confirm-receipt request sent from an order row. Both paths first
 * dismiss the current MessageDialog. A JSON body whose "retcode" is "0" posts an OrderStatusEvent
 * on the default EventBus, and any other code shows a try-again-later toast.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.eventbus.obj.OrderStatusEvent;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmReceiptCallback implements RequestCallback {
    final OrderViewHolder host;

    ConfirmReceiptCallback(OrderViewHolder host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String responseString) {
        MessageDialog.dismissCurrent();
        // getString throws JSONException when the body is not a JSON object or lacks "retcode",
        // and that case ends here with the dialog already gone and no toast.
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            String retcode = jsonObject.getString("retcode");
            if ("0".equals(retcode)) {
                // The callback changes no list itself; it only broadcasts the event.
                EventBus.getDefault().post(new OrderStatusEvent());
            }
            else {
                ToastUtils.show("有点异常，稍后再试");
            }
        } catch (JSONException e) {
        }
    }
}
