package com.syrovel.jjy.fragment.shop;

import android.support.v4.widget.SwipeRefreshLayout;

class ShopRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentShop2 shop;

    ShopRefreshListener2(FragmentShop2 shop) {
        this.shop = shop;
    }

    @Override
    public void onRefresh() {
        shop.loadOrderCount();
    }
}
