/*
 * Load-more listener for typeAdapter of Fragment_Search_Best that ends the load-more state at
 * once, so this list shows only what is already loaded.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class BestThreeClassLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Best fragment;

    BestThreeClassLoadMoreListener(Fragment_Search_Best best) {
        fragment = best;
    }

    @Override
    public void onLoadMore() {
        // Only calls typeAdapter. It sends no request of its own.
        fragment.typeAdapter.stopMore();
    }
}
