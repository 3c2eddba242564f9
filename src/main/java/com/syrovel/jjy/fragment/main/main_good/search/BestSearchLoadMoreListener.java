/*
 * Load-more listener for the search result list of Fragment_Search_Best; each load-more callback
 * requests more results for the current key.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class BestSearchLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Best fragment;

    BestSearchLoadMoreListener(Fragment_Search_Best best) {
        fragment = best;
    }

    @Override
    public void onLoadMore() {
        // Calls searchGoods with the current searchKey rather than loadPage, so no keyword or mode
        // argument is passed.
        fragment.searchGoods(fragment.searchKey);
    }
}
