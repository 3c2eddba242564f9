/*
 * Forwards a praise tap in the acquaintance list to CommentActivity.requestGoodComment, which
 * sends the like request for that comment id.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class AcquaintPraiseListener implements ServerCommentPraiseListener {

	final CommentActivity activity;
	
	AcquaintPraiseListener(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onPraiseClick(String commentId) {
		activity.requestGoodComment(commentId);
	}

}
