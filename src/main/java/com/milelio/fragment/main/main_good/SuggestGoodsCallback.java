/*
 * Reads the result of submitting a goods suggestion. Retcode "0" shows a thank-you toast and
 * closes SuggestGoodsActivity, and any other code asks the user to retry. A network error or an
 * unparseable body shows nothing.
 */
package com.milelio.fragment.main.main_good;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求提交商品建议的Callback
 */
class SuggestGoodsCallback implements RequestCallback {

    final SuggestGoodsActivity activity;

    SuggestGoodsCallback(SuggestGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        // Ignored
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // getString throws when retcode is missing, which ends in the catch below with no
            // message.
            String code = object.getString("retcode");
            if ("0".equals(code)) {
                ToastUtils.show("提交成功，我们会尽快添加您需要的商品");
                activity.finish();
            } else {
                ToastUtils.show("提交失败，重试一次");
            }
        } catch (JSONException e) {
            // Do nothing
        }


    }
}
