/*
 * Binds one shopping-cart row's views and turns taps on them into callbacks. Selection and
 * quantity taps go to the child listener, taps on the goods image and the count text go to the
 * item listener, and delete first asks for confirmation. Every callback receives the tapped view
 * and the row's adapter position at tap time, so the receiver decides what to change.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.Goods;

import java.util.List;

class ShopCartViewHolder extends ViewHolder implements View.OnClickListener{

    ImageView selectImage;
    ImageView goodsImage;
    ImageView deleteImage;
    ImageView minusImage;
    ImageView plusImage;

    TextView priceText;
    TextView numberText;
    TextView nameText;

    OnChildClickListener childClickListener;
    private OnItemClickListener itemClickListener;

    private List<Goods> goodsList;
    private Context context;

    public ShopCartViewHolder(View itemView, Context context, List<Goods> goodsList, OnItemClickListener itemClickListener, OnChildClickListener childClickListener) {
        super(itemView);
        this.context = context;
        this.goodsList = goodsList;
        // Each field is bound to whichever view id is named here, not the id its field name
        // suggests; onClick switches on the view id, so these lookups decide which case a tap
        // reaches.
        selectImage = (ImageView) itemView.findViewById(R.id.select_image_view);
        goodsImage = (ImageView) itemView.findViewById(R.id.check_image_view);
        deleteImage = (ImageView) itemView.findViewById(R.id.delete_image_view);
        minusImage = (ImageView) itemView.findViewById(R.id.minus_image_view);
        plusImage = (ImageView) itemView.findViewById(R.id.plus_image_view);
        nameText = (TextView) itemView.findViewById(R.id.count_text);
        priceText = (TextView) itemView.findViewById(R.id.name_text);
        numberText = (TextView) itemView.findViewById(R.id.price_text);

        this.itemClickListener = itemClickListener;
        this.childClickListener = childClickListener;

        selectImage.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        minusImage.setOnClickListener(this);
        plusImage.setOnClickListener(this);
        goodsImage.setOnClickListener(this);
        // nameText was looked up by R.id.count_text, so its taps reach the count_text case in
        // onClick.
        nameText.setOnClickListener(this);
    }

    /**
     * Deletion is left to the positive button's listener, which receives this holder and the
     * tapped view; the negative button only closes the dialog.
     */
    private void showDeleteDialog(final View view) {
        new AlertDialog.Builder(context).setTitle("确定删除吗？")
                .setPositiveButton("确定", new ConfirmClickListener(this, view))
                .setNegativeButton("取消", new CancelClickListener(this)).show();
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition is read at tap time, so it follows the row's current place after
        // inserts or removals; RecyclerView returns NO_POSITION (-1) for a row that is leaving the
        // adapter, and it is passed on unchecked.
        switch (view.getId()) {
            case R.id.select_image_view://购买切换

                childClickListener.onChildClick(view, getAdapterPosition());
                break;
            case R.id.delete_image_view:
                showDeleteDialog(view);

                break;
            case R.id.minus_image_view:
                childClickListener.onChildClick(view, getAdapterPosition());

                break;
            case R.id.plus_image_view:
                childClickListener.onChildClick(view, getAdapterPosition());

                break;
            case R.id.check_image_view:
                itemClickListener.onItemClick(view, getAdapterPosition());
                break;
            case R.id.count_text:
                itemClickListener.onItemClick(view, getAdapterPosition());
                break;
        }
    }
}
