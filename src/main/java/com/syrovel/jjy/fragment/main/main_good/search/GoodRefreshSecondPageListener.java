package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.cj;

/**
 * Same as GoodRefreshListener, except that loadPage receives 2 rather than 1 as its last argument.
 */
class GoodRefreshSecondPageListener implements cj {
    final Fragment_Search_Good fragment;
    final String keyword;

    GoodRefreshSecondPageListener(Fragment_Search_Good good, String s) {
        fragment = good;
        keyword = s;
    }

    @Override
    public void onRefresh() {
        fragment.typeAdapter.f();
        fragment.resetPage();
        fragment.loadPage(fragment.searchKey, keyword, 2);
    }
}
