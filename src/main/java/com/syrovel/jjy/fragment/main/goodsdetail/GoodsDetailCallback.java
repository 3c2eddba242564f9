/*
 * Parses the goods detail reply with Gson into GoodsDetailsActivity1.goodsDetail, which the cart,
 * collect and praise callbacks read later, and passes it to fillGoodsDetail. The current
 * MessageDialog is dismissed first on both success and network error.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import com.syrovel.jjy.entity.GoodsDetailBean;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

class GoodsDetailCallback implements RequestCallback {

    final GoodsDetailsActivity1 activity;

    GoodsDetailCallback(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String response) {
        MessageDialog.dismissCurrent();
        Gson gson = new Gson();
        try {
            // On a syntax error the assignment never happens, so the field keeps its earlier value
            // and nothing is filled.
            activity.goodsDetail = gson.fromJson(response, GoodsDetailBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils.show("数据异常");
            return;
        }


        // Gson returns null for an empty body, so that case gets the same error toast.
        if (activity.goodsDetail == null) {
            ToastUtils.show("数据异常");
        } else {
            activity.fillGoodsDetail(activity.goodsDetail);
        }

    }
}
