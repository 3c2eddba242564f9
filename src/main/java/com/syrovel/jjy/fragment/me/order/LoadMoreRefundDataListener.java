package com.syrovel.jjy.fragment.me.order;

import com.jude.easyrecyclerview.a.g;

/**
 * Only forwards to host.loadOrders(). The page counter is left as it is.
 */
class LoadMoreRefundDataListener implements g {

    final RefundDataActivity host;

    LoadMoreRefundDataListener(RefundDataActivity host) {
        this.host = host;
    }

    @Override
    public void a() {
        host.loadOrders();
    }
}
