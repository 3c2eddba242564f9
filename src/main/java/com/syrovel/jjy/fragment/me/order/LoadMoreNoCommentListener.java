package com.syrovel.jjy.fragment.me.order;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Load-more hook for the to-be-reviewed orders list: when RecyclerArrayAdapter requests more, it
 * calls the host fragment's loadOrders.
 */
class LoadMoreNoCommentListener implements RecyclerArrayAdapter.OnLoadMoreListener {

    final PageFragment_Order_NoComment host;

    LoadMoreNoCommentListener(PageFragment_Order_NoComment host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        host.loadOrders();
    }
}
