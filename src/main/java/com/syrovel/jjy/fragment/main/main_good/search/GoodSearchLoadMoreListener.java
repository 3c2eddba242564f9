/*
 * Load-more hook for the goods search list: whenever the adapter asks for more rows, it reruns the
 * fragment's search with the keyword already held in searchKey.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class GoodSearchLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Good fragment;

    GoodSearchLoadMoreListener(Fragment_Search_Good good) {
        fragment = good;
    }

    @Override
    public void onLoadMore() {
        // Calls searchGoods with the current searchKey rather than loadPage, so no keyword or mode
        // argument is passed.
        fragment.searchGoods(fragment.searchKey);
    }
}
