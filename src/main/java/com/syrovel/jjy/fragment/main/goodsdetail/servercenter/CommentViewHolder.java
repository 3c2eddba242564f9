/*
 * Binds one comment entity to a list row: the poster's name, the content, a fixed reply label and
 * the formatted add time. The constructor finds the four TextViews in the inflated layout. It
 * sends clicks on both the whole row and the name view to onClick. onClick reports the adapter
 * position to the supplied ItemClickListener, and a name click also shows a toast. The adapter
 * calls setData, which casts the object and hands it to bindComment.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.Goods_ServerCenter;
import com.syrovel.jjy.utils.DateUtils;
import com.syrovel.jjy.utils.ToastUtils;

public class CommentViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder implements View.OnClickListener {

    private TextView nameView;
    private TextView contentView;
    private TextView replyView;
    private TextView timeView;
    private ItemClickListener listener;

    public CommentViewHolder(ViewGroup parent, int res, ItemClickListener listener) {
        super(parent, res);
        nameView = (TextView) $(R.id.goodDetailName);
        contentView = (TextView) $(R.id.goodDetailContent);
        replyView = (TextView) $(R.id.goodDetailReply);
        timeView = (TextView) $(R.id.goodDetailTime);
        this.listener = listener;
        // The name view gets its own listener, so a tap on the name arrives with v set to nameView
        // rather than itemView.
        itemView.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

    public void bindComment(Goods_ServerCenter.EcsCommentsEntity entity){
        // This must be super.setData and not setData. This class overrides setData to call
        // bindComment, so calling it here would recurse forever.
        super.setData(entity);
        nameView.setText(entity.getUser_name());
        contentView.setText(entity.getContent());
        replyView.setText("官方回复");
        // add_time is parsed with Long.valueOf, which throws NumberFormatException if the text is
        // not a decimal number.
        timeView.setText(DateUtils.formatDate(Long.valueOf(entity.getAdd_time())));
    }

    @Override
    public void setData(Object obj) {
        bindComment((Goods_ServerCenter.EcsCommentsEntity) obj);
    }

    @Override
    public void onClick(View v) {
        // This runs before the switch, so the listener hears every click, name clicks included.
        listener.onItemClick(v,getAdapterPosition());
        switch (v.getId()){
            case R.id.goodDetailName:
                ToastUtils.show("name");
                break;
        }
    }
}
