/*
 * Handles the paged comment-list response for GoodAdvisoryActivity. A network error shows the
 * empty view. A success body is parsed into Goods_ServerCenter. When retcode is "0", the comments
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

class GoodAdvisoryCallback implements RequestCallback {

    final GoodAdvisoryActivity activity;

    GoodAdvisoryCallback(GoodAdvisoryActivity goodAdvisoryActivity) {
        this.activity = goodAdvisoryActivity;
    }

    @Override
    public void onError(Request request, IOException e) {
        activity.recyclerView.showEmpty();
    }

    @Override
    public void onSuccess(String s) {
        Gson gson = new Gson();
        Goods_ServerCenter serverComment = null;
        try{
            // A JsonSyntaxException leaves serverComment null, which falls through to the else
            // branch below.
            serverComment = gson.fromJson(s, Goods_ServerCenter.class);
        }catch (JsonSyntaxException e){
            ToastUtils.show("数据异常");
            e.printStackTrace();
        }
        if (serverComment != null && "0".equals(serverComment.getRetcode())){
            // page moves only on a successful batch, so a failed load leaves it unchanged.
            activity.page++;
            activity.adapter.addAll(serverComment.getEcsComments());
        }else {
            activity.adapter.stopMore();
            // Only a failure before any page has loaded reaches recyclerView.showEmpty().
            if (activity.page==1) {
                activity.recyclerView.showEmpty();
            }
        }
    }
}
