/*
 * Sets the cart badge on GoodsDetailsActivity1 from a cart count reply. Retcode "0" shows the num
 * field, and any other retcode shows "0". A network error or unparsable JSON leaves the badge
 * unchanged.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsNumCallback implements RequestCallback {

    final GoodsDetailsActivity1 activity;

    GoodsNumCallback(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String response) {

        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("retcode");
            // A missing num field throws a JSONException that is caught below, so such a "0" reply
            // also leaves the badge as it was.
            if ("0".equals(result)) {
                String number = json.getString("num");
                activity.setBadgeCount(number);
            } else {
                activity.setBadgeCount("0");
            }
        } catch (JSONException e) {
        }
    }
}
