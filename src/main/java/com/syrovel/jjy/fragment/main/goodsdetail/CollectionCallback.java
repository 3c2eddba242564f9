/*
 * Applies the reply to a collect request on GoodsDetailsActivity1. Retcode "0" switches the
 * collect icon to its collected image and stores "0" as the detail's collection flag. Retcode "1"
 * stores "1" without touching the icon. Any other code, a network error or unparsable JSON changes
 * nothing.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import com.shop.R;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CollectionCallback implements RequestCallback {

    final GoodsDetailsActivity1 activity;

    CollectionCallback(GoodsDetailsActivity1 activity) {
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
            if ("0".equals(result)) {
                activity.collectIcon.setImageResource(R.drawable.icon_shoucang_already);
                // Unlike the cart callbacks, this dereferences goodsDetail without a check, so the
                // detail must already be loaded.
                activity.goodsDetail.setCollection(result);
            } else if ("1".equals(result)) {
                activity.goodsDetail.setCollection(result);
            }

        } catch (JSONException e) {
        }
    }
}
