/*
 * Send-button handler. It reads the input text, clears the box straight away, and only for
 * non-empty text adds a user reply to the conversation and starts a sync.
 */
package com.syrovel.jjy.fragment.me;

import android.text.TextUtils;
import android.view.View;

class SendReplyListener implements View.OnClickListener {
    final CustomActivity activity;

    SendReplyListener(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.inputEdit.getText().toString();
        activity.inputEdit.getEditableText().clear();

        // Text made only of spaces still counts as non-empty here and is sent.
        if (!TextUtils.isEmpty(content)) {
            activity.conversation.addUserReply(content);
            activity.syncConversation();
        }
    }
}
