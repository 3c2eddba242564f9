/*
 * Handles the reply after an order row asks the seller to ship. A network failure shows a
 * request-failed toast. A JSON body is dispatched on its "retcode" string to a success, data-error
 * or already-notified toast.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class ShipNoticeCallback implements RequestCallback {
    final OrderViewHolder host;

    ShipNoticeCallback(OrderViewHolder host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
        ToastUtils.show("请求服务器失败");
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            String retcode = jsonObject.getString("retcode");
            // Codes are compared as strings: "0" success, "1" data error, "2" already notified;
            // any other value shows nothing.
            if ("0".equals(retcode)) {
                ToastUtils.show("通知卖家发货成功,请耐心等待");
            }
            else if ("1".equals(retcode)) {
                ToastUtils.show("请求失败，数据异常,稍后再试");
            }
            else if ("2".equals(retcode)) {
                ToastUtils.show("已经通知卖家发货了");
            }
        } catch (JSONException e) {
            // Reached when the body is not JSON or has no "retcode"; the stack trace is printed
            // and a data-error toast is shown.
            e.printStackTrace();
            ToastUtils.show("请求失败，数据异常");
        }
    }
}
