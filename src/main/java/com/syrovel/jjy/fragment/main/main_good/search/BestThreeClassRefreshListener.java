/*
 * Pull-to-refresh handler for the type list. It clears typeAdapter, calls resetPage, then reloads
 * from url with the current searchKey.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * Same as BestRefreshListener, except that loadPage receives 2 rather than 1 as its last argument.
 */
class BestThreeClassRefreshListener implements OnRefreshListener {
    final Fragment_Search_Best fragment;
    final String url;

    BestThreeClassRefreshListener(Fragment_Search_Best best, String url) {
        fragment = best;
        this.url = url;
    }

    @Override
    public void onRefresh() {
        // The adapter is emptied and resetPage runs before loadPage, so the new request starts
        // from the reset state instead of continuing the old list.
        fragment.typeAdapter.clear();
        fragment.resetPage();
        fragment.loadPage(fragment.searchKey, url, 2);
    }
}
