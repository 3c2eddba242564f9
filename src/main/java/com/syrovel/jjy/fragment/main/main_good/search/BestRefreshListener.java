package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.cj;

class BestRefreshListener implements cj {
    final Fragment_Search_Best fragment;
    final String keyword;

    BestRefreshListener(Fragment_Search_Best best, String s) {
        fragment = best;
        keyword = s;
    }

    @Override
    public void onRefresh() {
        // The adapter is cleared and paging reset before the reload, so refreshed rows replace the
        // old ones and are not appended.
        fragment.typeAdapter.f();
        fragment.resetPage();
        fragment.loadPage(fragment.searchKey, keyword, 1);
    }
}
