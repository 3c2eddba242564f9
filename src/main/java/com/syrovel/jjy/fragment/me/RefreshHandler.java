/*
 * Handler callback for messages on CustomActivity's handler, such as the one ReplySyncListener
 * sends. It redraws the chat list and scrolls to the bottom, and returns false so that the
 * Handler's own handleMessage still runs.
 */
package com.syrovel.jjy.fragment.me;

import android.os.Handler;
import android.os.Message;

class RefreshHandler implements Handler.Callback {
    final CustomActivity activity;

    RefreshHandler(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.chatAdapter.notifyDataSetChanged();
        activity.scrollToBottom();
        return false;
    }
}
