/*
 * Forwards a step tap in the acquaintance list to CommentActivity.requestPoorComment, which sends
 * the dislike request for that comment id.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class AcquaintStepListener implements ServerCommentStepListener {

	final CommentActivity activity;
	
	AcquaintStepListener(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onStepClick(String commentId) {
		activity.requestPoorComment(commentId);
	}

}
