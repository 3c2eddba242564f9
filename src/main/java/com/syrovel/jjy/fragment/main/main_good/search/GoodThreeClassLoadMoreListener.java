/*
 * Load-more hook for the fragment's typeAdapter list. Each request for more rows is answered by
 * ending the adapter's load-more state, so reaching the end of this list never fetches another
 * page.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class GoodThreeClassLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Good fragment;

    GoodThreeClassLoadMoreListener(Fragment_Search_Good good) {
        fragment = good;
    }

    @Override
    public void onLoadMore() {
        // Only calls typeAdapter. It sends no request of its own.
        fragment.typeAdapter.stopMore();
    }
}
