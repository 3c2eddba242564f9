/*
 * Handles a cart request reply for GoodsDetailsActivity1. On retcode "0" it updates the cart count
 * the same way CartCallback does, then opens MyShopActivity_ with "111" under
 * MyShopActivity.intentExtraKey. Other codes, network errors and bad JSON do nothing.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.fragment.me.shopcart.MyShopActivity;
import com.syrovel.jjy.fragment.me.shopcart.MyShopActivity_;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class ShopCallback implements RequestCallback {
    final GoodsDetailsActivity1 activity;

    ShopCallback(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String response) {
        try {
            LogUtils.d(response);
            JSONObject json = new JSONObject(response);
            String result = json.getString("retcode");
            // code carries the cart count; if it is missing, the exception comes before the
            // retcode check and nothing happens.
            String num = json.getString("code");
            if ("0".equals(result)) {
                    // Without a loaded detail the badge is left alone, but the screen below still
                    // opens.
                    if (activity.goodsDetail != null) {
                        activity.goodsDetail.setNum(num);
                        activity.setBadgeCount(activity.goodsDetail.getNum());
                    }

                Intent intent = new Intent(activity, MyShopActivity_.class);
                intent.putExtra(MyShopActivity.intentExtraKey, "111");
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
