/*
 * Handles the reply to an add-to-cart request from GoodsDetailsActivity1. Both outcomes make the
 * add-to-cart button clickable again. On a retcode of "0", the cart count in the code field is
 * stored on the loaded goods detail, shown on the badge, and announced as a CartChangedEvent on
 * the default EventBus.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.eventbus.obj.CartChangedEvent;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CartCallback implements RequestCallback {

    final GoodsDetailsActivity1 activity;

    CartCallback(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        // 确保可以再次被点击
        activity.addToCartButton.setClickable(true);
    }

    @Override
    public void onSuccess(String response) {
        // Made clickable before parsing, so a reply that fails to parse still leaves the button
        // usable.
        activity.addToCartButton.setClickable(true);
        try {
            LogUtils.d(response);
            JSONObject json = new JSONObject(response);
            String result = json.getString("retcode");
            String num = json.getString("code");
            if ("0".equals(result)) {
                // When the detail has not loaded yet, neither the badge update nor the event
                // happens.
                if (activity.goodsDetail != null) {
                    activity.goodsDetail.setNum(num);
                    activity.setBadgeCount(activity.goodsDetail.getNum());
                    de.greenrobot.event.EventBus.getDefault().post(new CartChangedEvent());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
