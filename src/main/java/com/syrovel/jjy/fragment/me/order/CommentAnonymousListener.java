/*
 * Keeps GoodsCommentActivity's commentStatus in step with a toggle. Checked sets it to "1" and
 * unchecked sets it to "0"; nothing else on the activity changes.
 */
package com.syrovel.jjy.fragment.me.order;

import android.widget.CompoundButton;

class CommentAnonymousListener implements CompoundButton.OnCheckedChangeListener {
    private final GoodsCommentActivity activity;

    CommentAnonymousListener(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.commentStatus = "1";
        } else {
            activity.commentStatus = "0";
        }
    }
}
