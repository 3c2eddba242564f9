/*
 * Caches the child views of one goods row created by GoodsListAdapter, together with that adapter
 * and the position last bound, which getView updates through setPosition on every bind.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder implements View.OnClickListener {

    int position;
    final GoodsListAdapter adapter;
    ImageView image;
    TextView price;
    TextView name;
    TextView count;
    TextView status;

    GoodsViewHolder(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }

    void setPosition( int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
