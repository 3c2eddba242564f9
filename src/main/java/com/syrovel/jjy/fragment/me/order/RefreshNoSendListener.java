package com.syrovel.jjy.fragment.me.order;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class RefreshNoSendListener implements OnRefreshListener {
    final PageFragment_Order_NoSend host;

    RefreshNoSendListener(PageFragment_Order_NoSend host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The page goes back to 1 before adapter.clear() and the reload.
        host.page = 1;
        host.adapter.clear();
        host.loadOrders();
    }
}
