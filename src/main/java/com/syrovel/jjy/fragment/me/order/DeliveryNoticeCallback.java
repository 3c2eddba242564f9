/*
 * Turns the reply to a ship-reminder request into a toast. Retcode "0" means the seller was
 * notified, "1" a data error and "2" that a reminder was already sent; a network error or
 * malformed JSON also shows a toast.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class DeliveryNoticeCallback implements RequestCallback {

    final OrderDetailActivity activity;

    DeliveryNoticeCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        ToastUtils.show("请求服务器失败");
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when retcode is absent, which lands in the catch
            // below; a code other than 0, 1 or 2 shows nothing.
            String retcode = jsonObject.getString("retcode");
            if ("0".equals(retcode)) {
                ToastUtils.show("通知卖家发货成功");
            } else if ("1".equals(retcode)) {
                ToastUtils.show("请求失败，数据异常,稍后再试");
            } else if ("2".equals(retcode)) {
                ToastUtils.show("已经通知卖家发货了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("请求失败，数据异常");
        }
    }
}
