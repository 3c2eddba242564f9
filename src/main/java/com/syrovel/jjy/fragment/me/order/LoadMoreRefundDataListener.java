package com.syrovel.jjy.fragment.me.order;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Load-more hook for RefundDataActivity's refund list: when RecyclerArrayAdapter requests more
 * data it calls the host's loadOrders.
 */
class LoadMoreRefundDataListener implements RecyclerArrayAdapter.OnLoadMoreListener {

    final RefundDataActivity host;

    LoadMoreRefundDataListener(RefundDataActivity host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        host.loadOrders();
    }
}
