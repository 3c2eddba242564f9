/*
 * Sync listener for the feedback conversation. Sent user replies need no handling here. Received
 * developer replies stop the refresh spinner and post an empty message to the activity's handler,
 * so that RefreshHandler redraws the list and scrolls it.
 */
package com.syrovel.jjy.fragment.me;

import android.os.Message;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class ReplySyncListener implements SyncListener {
    final CustomActivity activity;

    ReplySyncListener(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendUserReply(List<Reply> replyList) {
    }

    @Override
    public void onReceiveDevReply(List<Reply> replyList) {
        activity.refreshLayout.setRefreshing(false);
        Message msg = Message.obtain();
        activity.handler.sendMessage(msg);
        if (replyList != null && replyList.size() < 1) {
        }
    }
}
