/*
 * Passes the body of a successful acquaintance-comment request to
 * GoodCommentFragment.handleCommentResponse for parsing and rendering. onError does nothing, so a
 * failed request leaves the current views unchanged.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

class CommentListResponseCallback implements RequestCallback {

	final GoodCommentFragment fragment;
	
	CommentListResponseCallback(GoodCommentFragment fragment) {
        this.fragment = fragment;
    }
	
	@Override
	public void onSuccess(String json) {
		fragment.handleCommentResponse(json);
	}

	@Override
	public void onError(Request request, IOException e) {
		
	}

}
