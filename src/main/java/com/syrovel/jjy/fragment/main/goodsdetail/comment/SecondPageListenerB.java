package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class SecondPageListenerB implements CommentPraiseListener {

	final CommentActivity activity;
	
	SecondPageListenerB(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onPraiseClick(String commentId) {
		activity.requestGoodComment(commentId);
	}

}
