/*
 * Click handler for one row's praise button: on click it sends the EcsCommentFroms1Entity comment
 * id, turned into a string, to the server praise listener the GoodsCommentViewHolder carries.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.view.View;

import com.syrovel.jjy.entity.Comment_Deatail;

class GoodsCommentPraiseClickListener implements View.OnClickListener {
    final GoodsCommentViewHolder holder;
    final Comment_Deatail.EcsCommentFroms1Entity entity;

    GoodsCommentPraiseClickListener(GoodsCommentViewHolder holder, Comment_Deatail.EcsCommentFroms1Entity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        holder.praiseListener.onPraiseClick(entity.getComment_id() + "");
    }
}
