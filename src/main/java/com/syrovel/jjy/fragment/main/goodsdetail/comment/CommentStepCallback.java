/*
 * Network callback for a step request made from CommentActivity: it reads the retcode field of the
 * JSON reply and shows a toast for codes 0 and 2.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CommentStepCallback implements RequestCallback {
    final CommentActivity activity;

    CommentStepCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when retcode is absent, which lands in the catch
            // below; codes other than 0, 1 and 2 fall through the switch with no message.
            switch (jsonObject.getString("retcode")) {
                case "0":
                    ToastUtils.show("踩了一脚");
                    break;
                case "2":
                    ToastUtils.show("不能重复踩哦");
                    break;
                // Code 1 is accepted but shows no toast.
                case "1":
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
