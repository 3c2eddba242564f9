package com.syrovel.jjy.fragment.me.order;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Load-more hook for the all-orders list: when RecyclerArrayAdapter asks for more data it calls
 * the host fragment's loadOrders.
 */
class LoadMoreAllListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final PageFragment_Order_All host;

    LoadMoreAllListener(PageFragment_Order_All host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        host.loadOrders();
    }
}
