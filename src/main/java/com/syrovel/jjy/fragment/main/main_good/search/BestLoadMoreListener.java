/*
 * When the list scrolls to its end, raises the fragment's pageIndex by one and asks loadPage for
 * more rows, using the current searchKey and the url fixed at construction.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class BestLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Best fragment;
    final String url;

    BestLoadMoreListener(Fragment_Search_Best best, String url) {
        fragment = best;
        this.url = url;
    }

    @Override
    public void onLoadMore() {
        fragment.pageIndex++;
        fragment.loadPage(fragment.searchKey, url, 1);
    }
}
