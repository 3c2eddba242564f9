/*
 * Turns the invite-link response into the link shown on InvitationActivity. On retcode "0" with a
 * non-empty lianjie value, it appends that code to a fixed registration URL and shows the result
 * as the share text; any other outcome shows a failure toast.
 */
package com.syrovel.jjy.fragment.me;

import android.text.TextUtils;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.JsonUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

class ShareLinkCallback implements RequestCallback {
    final InvitationActivity activity;

    ShareLinkCallback(InvitationActivity activity) {
        this.activity = activity;
    }

    /**
     * Network errors do nothing, leaving shareUrlView with whatever text it already had.
     */
    @Override
    public void onError(Request request, IOException e) {
    }

    @Override
    public void onSuccess(String result) {
        String retCode = JsonUtils.getJsonString(result, "retcode");
        if ("0".equals(retCode)) {
            String code = JsonUtils.getJsonString(result, "lianjie");
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("获取分享地址失败,稍后再试");
            } else {
                activity.shareUrlView.setText("http://m.shop.example/registered.php?act=registered&url=" + code);

            }
        } else {
            ToastUtils.show("获取分享地址失败,稍后再试");
        }
    }
}
