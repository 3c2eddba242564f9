package com.syrovel.jjy.fragment.me.order;

import com.jude.easyrecyclerview.a.g;

/**
 * Only forwards to host.loadOrders(). The page counter is left as it is.
 */
class LoadMoreAllListener implements g {
    final PageFragment_Order_All host;

    LoadMoreAllListener(PageFragment_Order_All host) {
        this.host = host;
    }

    @Override
    public void a() {
        host.loadOrders();
    }
}
