/*
 * Pull-to-refresh listener that empties the adapter, sets page back to 1 and reloads. With page at
 * 1, the callback treats the reload as a first page.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.support.v4.widget.SwipeRefreshLayout;

class ServicesRefresh implements SwipeRefreshLayout.OnRefreshListener {

    final GoosdsManagerShopActivity activity;

    ServicesRefresh(GoosdsManagerShopActivity goosdsManagerShopActivity) {
        this.activity = goosdsManagerShopActivity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.clear();
        activity.page = 1;
        activity.loadServices();
    }
}
