/*
 * Holds one goods cell in the RecyclerView grid. Only view type 1 looks up the title, price and
 * thumbnail views, sets the thumbnail height and listens for clicks; for any other type those
 * fields stay null and taps are ignored. A click reports the item's position minus headerCount to
 * the OnGoodsItemClickListener.
 */
package com.milelio.fragment.main.main_good;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.R;

class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView title;
    TextView price;
    ImageView thumbnail;
    OnGoodsItemClickListener clickListener;
    int headerCount;

    public GoodsViewHolder(View itemView, int type, int imageHeight, OnGoodsItemClickListener itemClickListener, int headers) {
        super(itemView);
        clickListener = itemClickListener;
        headerCount = headers;
        if (type == 1) {
            //标题
            title = (TextView) itemView.findViewById(R.id.main_page_item_name);
            //价格
            price = (TextView) itemView.findViewById(R.id.main_page_item_price);
            //缩略图
            thumbnail = (ImageView) itemView.findViewById(R.id.item_image);
            // Each holder gets the fixed imageHeight passed in, while the width wraps the image.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imageHeight);
            thumbnail.setLayoutParams(lp);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Subtracts the header row if there is one, e.g. adapter position 3 is goods index 2.
        clickListener.onGoodsClick(getAdapterPosition() - headerCount);
    }

}
