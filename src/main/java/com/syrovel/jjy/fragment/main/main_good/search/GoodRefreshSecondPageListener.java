package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * Same as GoodRefreshListener, except that loadPage receives 2 rather than 1 as its last argument.
 */
class GoodRefreshSecondPageListener implements OnRefreshListener {
    final Fragment_Search_Good fragment;
    final String keyword;

    GoodRefreshSecondPageListener(Fragment_Search_Good good, String s) {
        fragment = good;
        keyword = s;
    }

    @Override
    public void onRefresh() {
        fragment.typeAdapter.clear();
        fragment.resetPage();
        fragment.loadPage(fragment.searchKey, keyword, 2);
    }
}
