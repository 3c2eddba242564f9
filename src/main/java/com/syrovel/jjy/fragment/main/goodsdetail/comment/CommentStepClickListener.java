/*
 * Click handler for one comment row's step button: on click it sends the entity's comment id,
 * turned into a string, to the step listener the row holder carries.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.view.View;

import com.syrovel.jjy.entity.Comment_Deatail;

class CommentStepClickListener implements View.OnClickListener {
    final CommentViewHolder holder;
    final Comment_Deatail.EcsCommentFromsEntity entity;

    CommentStepClickListener(CommentViewHolder holder, Comment_Deatail.EcsCommentFromsEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        holder.stepListener.onStepClick(entity.getComment_id() + "");
    }
}
