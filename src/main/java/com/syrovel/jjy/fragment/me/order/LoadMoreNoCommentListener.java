package com.syrovel.jjy.fragment.me.order;

import com.jude.easyrecyclerview.a.g;

/**
 * Only forwards to host.loadOrders(). The page counter is left unchanged.
 */
class LoadMoreNoCommentListener implements g {

    final PageFragment_Order_NoComment host;

    LoadMoreNoCommentListener(PageFragment_Order_NoComment host) {
        this.host = host;
    }

    @Override
    public void a() {
        host.loadOrders();
    }
}
