/*
 * Scroll listener that calls onLoadMore each time scrolling comes to rest with the last adapter
 * item visible; nothing here stops it firing again on the next such stop.
 */
package com.syrovel.jjy.utils.drecyclerviewadapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑动停在最后一个条目时回调 onLoadMore.
 */
public abstract class DRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The layout manager must be a LinearLayoutManager or a subclass of it. Example: with 20
        // items and last visible position 19, 19 >= 19, so it fires; with no items both sides are
        // -1, so it fires too.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            onLoadMore(recyclerView);
        }
    }

    public abstract void onLoadMore(RecyclerView recyclerView);
}
