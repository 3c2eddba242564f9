/*
 * Handles the reply to a question sent from GoodsServerFragment. A network failure shows a
 * try-again toast. On success, the raw body is logged and parsed into ShopAdvisory, and its
 * comment goes to fragment.addCommentLocally. A parse error shows a toast and returns before that
 * call.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.entity.ShopAdvisory;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

class ServerFragmentAdvisoryCallback implements RequestCallback {

    final GoodsServerFragment fragment;

    ServerFragmentAdvisoryCallback(GoodsServerFragment goodsServerFragment) {
        this.fragment = goodsServerFragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        ToastUtils.show("询问失败,请稍后再试");
    }

    @Override
    public void onSuccess(String s) {
        LogUtils.d(s);
        Gson gson = new Gson();
        ShopAdvisory advisory = null;
        try {
            advisory = gson.fromJson(s, ShopAdvisory.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            ToastUtils.show("数据异常");
            return;
        }
        // No retcode is checked here, so whatever comment the parsed object holds is added.
        fragment.addCommentLocally(advisory.getEcsComment());
    }
}
