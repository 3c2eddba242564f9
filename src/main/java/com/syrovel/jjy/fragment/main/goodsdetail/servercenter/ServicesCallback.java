/*
 * Handles the paged service-list response for GoosdsManagerShopActivity. A network error shows the
 * empty view. A success body is parsed into Goods_ServerCenter. When retcode is "0", the services
 * are appended and activity.page advances. Otherwise load-more stops, and the empty view appears
 * only while page is still 1.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import com.syrovel.jjy.entity.Goods_ServerCenter;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

class ServicesCallback implements RequestCallback {

    final GoosdsManagerShopActivity activity;

    ServicesCallback(GoosdsManagerShopActivity goosdsManagerShopActivity) {
        this.activity = goosdsManagerShopActivity;
    }

    @Override
    public void onError(Request request, IOException e) {
        activity.recyclerView.showEmpty();
    }

    @Override
    public void onSuccess(String s) {
        Gson gson = new Gson();
        Goods_ServerCenter center = null;
        try{
            // A JsonSyntaxException leaves center null, so the toast is followed by the else
            // branch.
            center = gson.fromJson(s, Goods_ServerCenter.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            ToastUtils.show("数据异常");
        }
        if (center != null && "0".equals(center.getRetcode())){
            // page advances only on a successful batch, so a failure leaves it where it was.
            activity.page++;
            activity.adapter.addAll(center.getEcsGoodsServices());
        }else {
            activity.adapter.stopMore();
            // recyclerView.showEmpty() is reached only when the first page fails.
            if (activity.page==1) {
                activity.recyclerView.showEmpty();
            }
        }
    }
}
