/*
 * Callback that receives a comment id string when a server-comment step button is tapped.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

public interface ServerCommentStepListener {
    void onStepClick(String commentId);
}
