package com.syrovel.jjy.fragment.me.order;

import android.support.v4.widget.cj;

class RefreshRefundDataListener implements cj {
    final RefundDataActivity host;

    RefreshRefundDataListener(RefundDataActivity host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The page is set to 1 before adapter.f() and loadOrders().
        host.page = 1;
        host.adapter.f();
        host.loadOrders();
    }
}
