/*
 * Holds the views of one collected-goods row and routes taps on the row or its checkbox to an
 * OnItemClickListener with the adapter position at tap time. In selection mode the adapter swaps
 * in its own checkbox listener, so only row taps reach this holder then.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.utils.ViewFinder;

class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public ImageView image;
    public TextView nameText;
    public TextView briefText;
    public TextView priceText;
    public ImageView checkBox;
    private OnItemClickListener clickListener;

    public CollectionViewHolder(View itemView) {
        super(itemView);
        image = ViewFinder.findViewCached(itemView,R.id.imageView);
        nameText = ViewFinder.findViewCached(itemView,R.id.nameText);
        briefText = ViewFinder.findViewCached(itemView,R.id.brief);
        priceText = ViewFinder.findViewCached(itemView,R.id.price);
        checkBox = ViewFinder.findViewCached(itemView, R.id.checkbox);
        // Both listeners start as this holder; with no clickListener set, a tap does nothing.
        itemView.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(getAdapterPosition());
        }
    }
}
