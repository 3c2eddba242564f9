/*
 * When the evaluation adapter reaches its end and asks for more, requests another page through
 * CommentActivity.loadEvaluations.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class SecondListLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {

	final CommentActivity activity;
	
	SecondListLoadMoreListener(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onLoadMore() {
		activity.loadEvaluations();
	}

}
