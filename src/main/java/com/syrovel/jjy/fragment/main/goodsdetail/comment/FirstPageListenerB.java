package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class FirstPageListenerB implements CommentStepListener {

	final CommentActivity activity;
	
	FirstPageListenerB(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onStepClick(String commentId) {
		activity.requestPoorComment(commentId);
	}

}
