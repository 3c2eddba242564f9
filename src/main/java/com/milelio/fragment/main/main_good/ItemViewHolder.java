/*
 * RecyclerView holder for a category item. It finds the thumbnail and title views and forwards a
 * tap anywhere on the item to ItemClickCallback with the adapter position.
 */
package com.milelio.fragment.main.main_good;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.utils.ViewFinder;

/**
 * Item的ViewHolder
 */
class ItemViewHolder extends ViewHolder implements View.OnClickListener {

    ImageView thumbnail;
    TextView title;
    ItemClickCallback callback;

    public ItemViewHolder(View itemView, int itemWidth, ItemClickCallback callback) {
        super(itemView);
        thumbnail = ViewFinder.findViewCached(itemView, R.id.thumbnail);
        title = ViewFinder.findViewCached(itemView, R.id.scene_name);
        this.callback = callback;
        // The holder is its own click listener, registered on the root item view, so the whole row
        // is clickable.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The value of getAdapterPosition() is read at click time, not when the holder is created.
        callback.onItemClick(getAdapterPosition());
    }
}
