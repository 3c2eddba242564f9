/*
 * Pull-to-refresh hook that reloads the low-price fragment's typeAdapter list for the current
 * searchKey from the url given at construction.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * Same as LowMoneyClassRefreshListener, except that loadPage receives 2 rather than 1 as its last
 * argument.
 */
class LowMoneyThreeClassRefreshListener implements OnRefreshListener {
    final Fragment_Search_Low_Money fragment;
    final String url;

    LowMoneyThreeClassRefreshListener(Fragment_Search_Low_Money money, String url) {
        fragment = money;
        this.url = url;
    }

    @Override
    public void onRefresh() {
        // Clearing and resetting before loadPage means the refreshed rows replace the old ones and
        // are not appended to them.
        fragment.typeAdapter.clear();
        fragment.resetPage();
        fragment.loadPage(fragment.searchKey, url, 2);
    }
}
