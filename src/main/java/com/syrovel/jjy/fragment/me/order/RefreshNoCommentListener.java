package com.syrovel.jjy.fragment.me.order;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class RefreshNoCommentListener implements OnRefreshListener {
    final PageFragment_Order_NoComment host;

    RefreshNoCommentListener(PageFragment_Order_NoComment host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The counter is reset to 1 before adapter.clear() and loadOrders(). Keep this order.
        host.pageIndex = 1;
        host.adapter.clear();
        host.loadOrders();
    }
}
