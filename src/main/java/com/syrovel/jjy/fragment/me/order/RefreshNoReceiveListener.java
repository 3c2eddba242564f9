package com.syrovel.jjy.fragment.me.order;

import android.support.v4.widget.cj;

class RefreshNoReceiveListener implements cj {
    final PageFragment_Order_NoReceive host;

    RefreshNoReceiveListener(PageFragment_Order_NoReceive host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The page is reset to 1 first, then adapter.f(), then loadOrders().
        host.page = 1;
        host.adapter.f();
        host.loadOrders();
    }
}
