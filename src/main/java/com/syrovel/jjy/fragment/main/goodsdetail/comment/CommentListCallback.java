/*
 * Network callback that hands a successful response string to its GoodAllCommentFragment for
 * parsing through parseComments; onError does nothing, so nothing is shown or retried.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

class CommentListCallback implements RequestCallback {
    final GoodAllCommentFragment fragment;

    CommentListCallback(GoodAllCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String response) {
        fragment.parseComments(response);
    }
}
