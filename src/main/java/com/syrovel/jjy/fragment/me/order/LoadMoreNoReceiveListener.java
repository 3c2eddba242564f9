package com.syrovel.jjy.fragment.me.order;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Load-more hook for the not-yet-received orders list: when RecyclerArrayAdapter requests more, it
 * calls the host fragment's loadOrders.
 */
class LoadMoreNoReceiveListener implements RecyclerArrayAdapter.OnLoadMoreListener {

    final PageFragment_Order_NoReceive host;

    LoadMoreNoReceiveListener(PageFragment_Order_NoReceive host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        host.loadOrders();
    }
}
