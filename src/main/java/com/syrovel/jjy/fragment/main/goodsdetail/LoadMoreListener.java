/*
 * Turns the base scroll listener's load-more signal into the next page request for
 * BusniessGoodsActivity. It increments page before calling loadGoods and does nothing once an
 * empty page has set noMoreData.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.support.v7.widget.RecyclerView;

import com.syrovel.jjy.utils.drecyclerviewadapter.DRecyclerViewScrollListener;

class LoadMoreListener extends DRecyclerViewScrollListener {

    final BusniessGoodsActivity activity;

    LoadMoreListener(BusniessGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        if (!activity.noMoreData) {
            activity.page++;
            activity.loadGoods();
        }
    }
}
