/*
 * RecyclerView row holder for a goods entry that registers itself as click listener on the cover,
 * edit, add and delete icons. Cover, edit and add taps go straight to the OnItemClickListener with
 * the adapter position minus one. A delete tap first shows a confirm dialog: its positive button
 * (ConfirmClickListener) makes the same call, and its negative button (CancelClickListener) just
 * closes it. Views and listeners are bound only when type is 1; for any other type the view fields
 * and listeners stay null.
 */
package com.syrovel.jjy.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.Goods;

import java.util.List;

class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private List<Goods> goods;
    private Context context;
    ImageView coverImage;
    ImageView thumbImage;
    ImageView editIcon;
    ImageView addIcon;
    ImageView deleteIcon;

    TextView titleText;
    TextView priceText;
    TextView countText;
    /**
     * Package-private so ConfirmClickListener can reach it once the user confirms a delete.
     */
    OnItemClickListener clickListener;
    private OnChooseListener actionListener;

    public GoodsViewHolder(View itemView, Context context, final List<Goods> goods, final OnChooseListener actionListener, final OnItemClickListener clickListener, int type) {
        super(itemView);
        this.context = context;
        this.goods = goods;
        // Only this layout type looks up views and registers clicks, so for other types onClick is
        // never reached through these icons.
        if (type == 1) {
            coverImage = (ImageView)itemView.findViewById(R.id.iv_myoffer_goods_cover);
            thumbImage = (ImageView)itemView.findViewById(R.id.iv_myoffer_goods_thumb);
            deleteIcon = (ImageView)itemView.findViewById(R.id.iv_myoffer_goods_delete);
            editIcon = (ImageView)itemView.findViewById(R.id.iv_myoffer_goods_edit);
            addIcon= (ImageView)itemView.findViewById(R.id.iv_myoffer_goods_add);

            titleText = (TextView) itemView.findViewById(R.id.tv_myoffer_goods_title);
            priceText = (TextView)itemView.findViewById(R.id.tv_myoffer_goodsdetail_price);
            countText = (TextView) itemView.findViewById(R.id.tv_myoffer_goods_count);
            this.actionListener = actionListener;

            this.clickListener = clickListener;

            coverImage.setOnClickListener(this);
            deleteIcon.setOnClickListener(this);
            editIcon.setOnClickListener(this);
            addIcon.setOnClickListener(this);
        }
    }

    private void confirmDelete(View v) {
        new AlertDialog.Builder(context).setTitle("确定删除吗？")
                .setPositiveButton("确定", new ConfirmClickListener(this, v)).setNegativeButton("取消", new CancelClickListener(this)).show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myoffer_goods_edit:
                // The reported index is the adapter position minus one, e.g. position 3 reports 2.
                // Position 0 gives -1, and an unbound holder (getAdapterPosition returns
                // NO_POSITION, -1) gives -2.
                clickListener.onItemClick(view, this.getAdapterPosition() - 1);
                break;
            case R.id.iv_myoffer_goods_cover:
                clickListener.onItemClick(view, this.getAdapterPosition() - 1);
                break;
            case R.id.iv_myoffer_goods_delete:
                // Delete waits for confirmation and passes the icon view along, so the listener
                // receives the same view as for a direct click.
                confirmDelete(view);
                break;
            case R.id.iv_myoffer_goods_add:
                clickListener.onItemClick(view, this.getAdapterPosition() - 1);
                break;
        }
    }
}
