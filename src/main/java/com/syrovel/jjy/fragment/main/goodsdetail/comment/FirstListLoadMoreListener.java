/*
 * When the acquaintance adapter reaches its end and asks for more, requests another page through
 * CommentActivity.loadAcquaintComments.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class FirstListLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {

	final CommentActivity activity;
	
	FirstListLoadMoreListener(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onLoadMore() {
		activity.loadAcquaintComments();
	}

}
