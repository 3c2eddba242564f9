package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh for the low-price tab: sets page to 1 and clears the rows before searching
 * again, so the reload starts from the first page on an empty list.
 */
class LowMoneyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Fragment_Search_Low_Money fragment;

    LowMoneyRefreshListener(Fragment_Search_Low_Money fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.adapter.clear();
        fragment.searchGoods(fragment.searchKey);
    }
}
