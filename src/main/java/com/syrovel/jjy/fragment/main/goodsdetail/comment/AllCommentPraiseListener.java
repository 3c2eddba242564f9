/*
 * Forwards a praise tap in the all-comments list to CommentActivity.requestGoodComment, sending a
 * like for that comment id.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class AllCommentPraiseListener implements CommentPraiseListener {

	final CommentActivity activity;
	
	AllCommentPraiseListener(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onPraiseClick(String commentId) {
		activity.requestGoodComment(commentId);
	}

}
