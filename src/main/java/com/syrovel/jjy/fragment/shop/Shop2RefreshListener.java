/*
 * Swipe-to-refresh listener that calls loadCart on the plain FragmentShop2 each time the refresh
 * gesture fires.
 */
package com.syrovel.jjy.fragment.shop;

import android.support.v4.widget.SwipeRefreshLayout;

class Shop2RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentShop2 shop;

    Shop2RefreshListener(FragmentShop2 shop) {
        this.shop = shop;
    }

    @Override
    public void onRefresh() {
        shop.loadCart();
    }
}
