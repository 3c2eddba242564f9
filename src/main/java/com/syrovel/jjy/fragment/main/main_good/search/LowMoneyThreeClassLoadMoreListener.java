/*
 * Load-more hook for the fragment's typeAdapter list. Each request for more rows only ends the
 * adapter's load-more state, so scrolling to the end of this list never fetches another page.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class LowMoneyThreeClassLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Low_Money fragment;

    LowMoneyThreeClassLoadMoreListener(Fragment_Search_Low_Money money) {
        fragment = money;
    }

    @Override
    public void onLoadMore() {
        // Only calls typeAdapter. It sends no request of its own.
        fragment.typeAdapter.stopMore();
    }
}
