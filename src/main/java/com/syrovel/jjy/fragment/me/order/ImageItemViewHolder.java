/*
 * RecyclerView holder for one image cell. The constructor sizes the image view as a size-by-size
 * square and sends clicks and long presses on the whole item view to the two listener interfaces.
 * Each event passes the holder's adapter position as read at event time.
 */
package com.syrovel.jjy.fragment.me.order;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shop.R;

class ImageItemViewHolder extends ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public ImageView image;
    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;
    private final int size;

    public ImageItemViewHolder(View itemView, ItemClickListener clickListener,
                               ItemLongClickListener longClickListener, int size) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.order_image_item);
        // New RelativeLayout params replace whatever the layout file set, so the thumbnail becomes
        // a square of the given pixel size on both sides.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        image.setLayoutParams(layoutParams);
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.size = size;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The position is read on each click rather than stored, so it follows removals such
            // as ConfirmDeleteListener's; a null click listener makes the tap a no-op.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, getAdapterPosition());
        }
        // A handled long press is consumed, so no click follows on release.
        return longClickListener != null;
    }
}
