/*
 * View holder for one goods row of an order list. It keeps the row's image, price, name and number
 * views, the position it was last bound to, and the adapter that owns it.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one goods row. It is created once per inflated row and reused through the
 * row's tag.
 */
class OrderGoodsViewHolder implements View.OnClickListener {
    ImageView image;
    TextView priceText;
    TextView nameText;
    TextView numberText;
    int position;

    final OrderGoodsAdapter adapter;

    OrderGoodsViewHolder(OrderGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Because the holder is reused for other rows, position has to be set again on every bind.
     */
    void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every view id reaches the default branch, so a click here changes nothing.
        switch (v.getId()) {

            default:
                break;
        }

    }
}
