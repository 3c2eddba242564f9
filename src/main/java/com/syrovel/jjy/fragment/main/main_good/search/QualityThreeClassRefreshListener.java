/*
 * Pull-to-refresh hook for the quality fragment's classificationAdapter list. It empties the list,
 * calls resetClassPage and reloads the current searchKey through loadByUrl, using the url given at
 * construction and 2 as the last argument.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout;

class QualityThreeClassRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Fragment_Search_Quality fragment;
    final String url;

    QualityThreeClassRefreshListener(Fragment_Search_Quality fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onRefresh() {
        fragment.classificationAdapter.clear();
        fragment.resetClassPage();
        fragment.loadByUrl(fragment.searchKey, url, 2);
    }
}
