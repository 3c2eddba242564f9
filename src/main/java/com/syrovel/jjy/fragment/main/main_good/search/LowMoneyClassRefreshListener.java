/*
 * Pull-to-refresh hook for the low-price search list. It empties typeAdapter, resets paging and
 * reloads the current searchKey from the url given at construction, passing 1 as the last argument
 * of loadPage.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class LowMoneyClassRefreshListener implements OnRefreshListener {
    final Fragment_Search_Low_Money fragment;
    final String url;

    LowMoneyClassRefreshListener(Fragment_Search_Low_Money money, String url) {
        fragment = money;
        this.url = url;
    }

    @Override
    public void onRefresh() {
        // The adapter is cleared and paging reset before the reload, so refreshed rows replace the
        // old ones and are not appended to them.
        fragment.typeAdapter.clear();
        fragment.resetPage();
        fragment.loadPage(fragment.searchKey, url, 1);
    }
}
