/*
 * Forwards a step tap in the all-comments list to CommentActivity.requestPoorComment, sending a
 * dislike for that comment id.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class AllCommentStepListener implements CommentStepListener {

	final CommentActivity activity;
	
	AllCommentStepListener(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onStepClick(String commentId) {
		activity.requestPoorComment(commentId);
	}

}
