package com.syrovel.jjy.fragment.me.order;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class RefreshNoReceiveListener implements OnRefreshListener {
    final PageFragment_Order_NoReceive host;

    RefreshNoReceiveListener(PageFragment_Order_NoReceive host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The page is reset to 1 first, then adapter.clear(), then loadOrders().
        host.page = 1;
        host.adapter.clear();
        host.loadOrders();
    }
}
