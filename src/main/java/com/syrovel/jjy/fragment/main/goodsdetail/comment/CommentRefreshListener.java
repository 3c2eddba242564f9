/*
 * Resets CommentActivity on pull-to-refresh. page goes back to 1, the list and adapter for the
 * current type are cleared, and that list is requested again; type 1 means the acquaintance list
 * and any other value the evaluation list.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.support.v4.widget.SwipeRefreshLayout;

class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final CommentActivity activity;
	
	CommentRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onRefresh() {
		activity.page = 1;
		if (activity.type == 1) {
			activity.acquaintList.clear();
			activity.acquaintAdapter.clear();
			activity.loadAcquaintComments();
		} else {
			activity.commentList.clear();
			activity.commentAdapter.clear();
			activity.loadEvaluations();
		}
	}

}
