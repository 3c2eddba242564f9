/*
 * Array adapter that turns Comment_Deatail.EcsCommentFromsEntity items into CommentViewHolder rows
 * inflated from comment_item_layout, and passes along the step and praise listeners it holds.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.content.Context;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.entity.Comment_Deatail;

public class CommentAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<Comment_Deatail.EcsCommentFromsEntity> {
    private CommentPraiseListener praiseListener;
    private CommentStepListener stepListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder copies the listener references current at creation, so setters called after
        // rows exist do not reach those rows.
        return new CommentViewHolder(parent, R.layout.comment_item_layout, stepListener, praiseListener);
    }

    public void setStepListener(CommentStepListener stepListener) {
        this.stepListener = stepListener;
    }

    public void setPraiseListener(CommentPraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }
}
