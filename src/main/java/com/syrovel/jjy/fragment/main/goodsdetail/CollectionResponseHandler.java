/*
 * Handles the reply to a collection request from GoodsDetailsActivity1. On retcode "0" it switches
 * the icon and sets the goods' collection flag to "1". Network errors and unparseable replies
 * leave the page unchanged.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import com.shop.R;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消收藏的回调: retcode "0" marks the goods as not collected any more.
 */
class CollectionResponseHandler implements RequestCallback {

    final GoodsDetailsActivity1 activity;

    CollectionResponseHandler(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Any other retcode, or a reply without retcode (getString then throws JSONException),
            // changes nothing.
            if ("0".equals(json.getString("retcode"))) {
                activity.collectIcon.setImageResource(R.drawable.collect_icon);
                activity.goodsDetail.setCollection("1");
            }
        } catch (JSONException e) {
        }
    }
}
