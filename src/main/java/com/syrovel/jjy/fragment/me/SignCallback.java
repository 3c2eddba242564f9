/*
 * Interprets the sign-in state query: retcode "1" means not yet signed and "2" means already
 * signed, and each is passed to setSigned. Any other code shows a data error toast.
 */
package com.syrovel.jjy.fragment.me;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class SignCallback implements RequestCallback {
    final SignActivity activity;

    SignCallback(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
    }

    @Override
    public void onSuccess(String result) {
        JSONObject json= null;
        try {
            json = new JSONObject(result);
            // getString throws when retcode is missing. That case, like unparseable JSON, ends in
            // the empty catch, so nothing on screen changes.
            String retCode=json.getString("retcode");
            if("1".equals(retCode))
            {
                activity.setSigned(false);
            }
            else if("2".equals(retCode))
            {
                activity.setSigned(true);
            }
            else
            {
                ToastUtils.show("数据异常");
            }
        } catch (JSONException e) {
        }
    }
}
