/*
 * Pull-to-refresh hook that rebuilds the fragment's typeAdapter list for the current searchKey,
 * using the url given at construction.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * Same as GoodRefreshListener, except that loadPage receives 2 rather than 1 as its last argument.
 */
class GoodThreeClassRefreshListener implements OnRefreshListener {
    final Fragment_Search_Good fragment;
    final String url;

    GoodThreeClassRefreshListener(Fragment_Search_Good good, String url) {
        fragment = good;
        this.url = url;
    }

    @Override
    public void onRefresh() {
        // The adapter is cleared and paging reset before loadPage runs, so the reloaded rows
        // replace the old ones and are not appended to them.
        fragment.typeAdapter.clear();
        fragment.resetPage();
        fragment.loadPage(fragment.searchKey, url, 2);
    }
}
