/*
 * Pull-to-refresh listener that sets page back to 1, empties the adapter and reloads. The
 * callback's page==1 check therefore treats the reload as a first page.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.support.v4.widget.SwipeRefreshLayout;

class GoodAdvisoryRefresh implements SwipeRefreshLayout.OnRefreshListener {

    final GoodAdvisoryActivity activity;

    GoodAdvisoryRefresh(GoodAdvisoryActivity goodAdvisoryActivity) {
        this.activity = goodAdvisoryActivity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.adapter.clear();
        activity.loadAdvisories();
    }
}
