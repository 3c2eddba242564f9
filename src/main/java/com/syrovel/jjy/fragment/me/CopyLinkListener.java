/*
 * Long-press handler for the invitation screen's copy area. It reads the link from the activity's
 * URL text view and copies it to the clipboard only when the trimmed text is non-empty; otherwise
 * it shows an error toast.
 */
package com.syrovel.jjy.fragment.me;

import android.text.TextUtils;
import android.view.View;

import com.syrovel.jjy.utils.ToastUtils;

class CopyLinkListener implements View.OnLongClickListener {
    final InvitationActivity activity;

    CopyLinkListener(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if(TextUtils.isEmpty(activity.shareUrlView.getText().toString().trim()))
        {
            ToastUtils.show("邀请地址获取失败，稍后再试");
        }
        else
        {
            InvitationActivity.copyToClipboard(activity.shareUrlView.getText().toString().trim(),activity);
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
