package com.syrovel.jjy.fragment.me.order;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Load-more hook for the unpaid orders list: when RecyclerArrayAdapter requests more data it calls
 * the host fragment's loadOrders.
 */
class LoadMoreNoPayListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final PageFragment_Order_NoPay host;

    LoadMoreNoPayListener(PageFragment_Order_NoPay host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        host.loadOrders();
    }
}
