/*
 * Pull-to-refresh handler that puts page back to 1, clears the goods adapter and calls searchGoods
 * again for the current searchKey.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class GoodRefreshResetListener implements OnRefreshListener {
    final Fragment_Search_Good fragment;

    GoodRefreshResetListener(Fragment_Search_Good good) {
        fragment = good;
    }

    @Override
    public void onRefresh() {
        // Page 1 with an empty adapter is the state in which the goods callbacks show the empty
        // view on failure.
        fragment.page = 1;
        fragment.adapter.clear();
        fragment.searchGoods(fragment.searchKey);
    }
}
