/*
 * Handles the reply to a comment submission from GoodsCommentActivity. Both paths first dismiss
 * the current message dialog, and a failed request does nothing more. A reply counts as accepted
 * only when the code field and "retcode" both equal "0". An accepted reply shows a success toast,
 * posts a CommentEvent on the default EventBus and finishes the activity.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.eventbus.obj.CommentEvent;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitCallback implements RequestCallback {
    private final GoodsCommentActivity activity;

    CommentSubmitCallback(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String result) {
        MessageDialog.dismissCurrent();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString(Constants.codeKey);
            String retCode = jsonObject.getString("retcode");
            // Both values must be "0". For example, code "0" with retcode "1" falls to the failure
            // toast. A reply that is not JSON, or that lacks either key, ends in the empty catch
            // with no toast.
            if ("0".equals(code) && "0".equals(retCode)) {
                ToastUtils.show("发表评论成功");
                de.greenrobot.event.EventBus.getDefault().post(new CommentEvent());
                activity.finish();
            } else {
                ToastUtils.show("评论失败，请稍后再试");
            }
        } catch (JSONException e) {
        }
    }
}
