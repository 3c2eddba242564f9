/*
 * Hands a successful raw body to GoodsServerFragment.handleServerResponse, which does all parsing.
 * A network error only logs the exception message, so the fragment's views are left as they were.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

class ServerFragmentCallback implements RequestCallback {

    final GoodsServerFragment fragment;

    ServerFragmentCallback(GoodsServerFragment goodsServerFragment) {
        this.fragment = goodsServerFragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        LogUtils.d(e.getMessage());
    }

    @Override
    public void onSuccess(String s) {
        fragment.handleServerResponse(s);
    }
}
