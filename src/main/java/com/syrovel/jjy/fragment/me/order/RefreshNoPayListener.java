package com.syrovel.jjy.fragment.me.order;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class RefreshNoPayListener implements OnRefreshListener {
    final PageFragment_Order_NoPay host;

    RefreshNoPayListener(PageFragment_Order_NoPay host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The page is set to 1 before adapter.clear() and loadOrders() run.
        host.page = 1;
        host.adapter.clear();
        host.loadOrders();
    }
}
