package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.support.v7.widget.dz;
import android.view.View;
import android.widget.ImageView;

import com.shop.R;

class EvalImageViewHolder extends dz {
    public ImageView image;

    public EvalImageViewHolder(View itemView) {
        super(itemView);
        // The row layout must contain R.id.eval, or image stays null.
        image = (ImageView) itemView.findViewById(R.id.eval);
    }
}
