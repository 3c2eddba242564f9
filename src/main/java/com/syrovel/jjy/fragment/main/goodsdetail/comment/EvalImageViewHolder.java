/*
 * Holder for one evaluation image cell; it keeps the eval ImageView found once at construction so
 * bindImage can load into it without repeated lookups.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;

import com.shop.R;

class EvalImageViewHolder extends ViewHolder {
    public ImageView image;

    public EvalImageViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.eval);
    }
}
