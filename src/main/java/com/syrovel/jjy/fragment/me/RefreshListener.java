/*
 * Swipe-to-refresh listener that starts a conversation sync; ReplySyncListener turns the spinner
 * off again when developer replies arrive.
 */
package com.syrovel.jjy.fragment.me;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CustomActivity activity;

    RefreshListener(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.syncConversation();
    }
}
