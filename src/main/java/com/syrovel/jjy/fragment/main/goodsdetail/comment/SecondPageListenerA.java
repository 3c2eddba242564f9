package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class SecondPageListenerA implements ServerCommentPraiseListener {

	final CommentActivity activity;
	
	SecondPageListenerA(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onPraiseClick(String commentId) {
		activity.requestGoodComment(commentId);
	}

}
