package com.syrovel.jjy.fragment.me.order;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class RefreshAllListener implements OnRefreshListener {
    final PageFragment_Order_All host;

    RefreshAllListener(PageFragment_Order_All host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The counter goes back to 1 before clear() and loadOrders() run, in that order.
        host.pageIndex = 1;
        host.adapter.clear();
        host.loadOrders();
    }
}
