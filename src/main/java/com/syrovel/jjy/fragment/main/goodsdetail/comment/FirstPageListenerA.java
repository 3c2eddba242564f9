package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class FirstPageListenerA implements ServerCommentStepListener {

	final CommentActivity activity;
	
	FirstPageListenerA(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onStepClick(String commentId) {
		activity.requestPoorComment(commentId);
	}

}
