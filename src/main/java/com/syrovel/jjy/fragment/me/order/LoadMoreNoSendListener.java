package com.syrovel.jjy.fragment.me.order;

import com.jude.easyrecyclerview.a.g;

/**
 * Only forwards to host.loadOrders(). The page counter is left unchanged.
 */
class LoadMoreNoSendListener implements g {
    final PageFragment_Order_NoSend host;

    LoadMoreNoSendListener(PageFragment_Order_NoSend host) {
        this.host = host;
    }

    @Override
    public void a() {
        host.loadOrders();
    }
}
