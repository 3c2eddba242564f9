/*
 * Passes the raw goods response text to TypeGoodsActivity1.loadScenes without parsing it here. A
 * network error is dropped, so loadScenes is not called for that request.
 */
package com.milelio.fragment.main.main_good;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

/**
 * 请求网络商品信息的Callback
 */
class TypeGoodsCallback implements RequestCallback {

    final TypeGoodsActivity1 activity;

    TypeGoodsCallback(TypeGoodsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        // Ignored
    }

    @Override
    public void onSuccess(String result) {
        activity.loadScenes(result);

    }


}
