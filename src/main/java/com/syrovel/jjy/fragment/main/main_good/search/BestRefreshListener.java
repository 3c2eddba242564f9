/*
 * Pull-to-refresh handler that clears the fragment's typeAdapter, calls resetPage and then reloads
 * through loadPage with the current searchKey and the url given at construction.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class BestRefreshListener implements OnRefreshListener {
    final Fragment_Search_Best fragment;
    final String url;

    BestRefreshListener(Fragment_Search_Best best, String url) {
        fragment = best;
        this.url = url;
    }

    @Override
    public void onRefresh() {
        // Clearing comes first because the search callbacks append with addAll, so old rows would
        // otherwise stay ahead of the new ones.
        fragment.typeAdapter.clear();
        fragment.resetPage();
        fragment.loadPage(fragment.searchKey, url, 1);
    }
}
