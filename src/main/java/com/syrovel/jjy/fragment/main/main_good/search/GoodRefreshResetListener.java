package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.cj;

class GoodRefreshResetListener implements cj {
    final Fragment_Search_Good fragment;

    GoodRefreshResetListener(Fragment_Search_Good good) {
        fragment = good;
    }

    @Override
    public void onRefresh() {
        // page is set back to 1 and the adapter cleared before searching, so the results replace
        // the old list.
        fragment.page = 1;
        fragment.adapter.f();
        Fragment_Search_Good.searchGoods(fragment, fragment.searchKey);
    }
}
