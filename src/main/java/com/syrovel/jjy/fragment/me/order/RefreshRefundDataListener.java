/*
 * Pull-to-refresh handler for RefundDataActivity's refund list: it starts paging again from the
 * first page, empties the adapter and reloads.
 */
package com.syrovel.jjy.fragment.me.order;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class RefreshRefundDataListener implements OnRefreshListener {
    final RefundDataActivity host;

    RefreshRefundDataListener(RefundDataActivity host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The page is set to 1 before adapter.clear() and loadOrders().
        host.page = 1;
        host.adapter.clear();
        host.loadOrders();
    }
}
