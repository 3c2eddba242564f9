/*
 * When the list reaches its end, raises the fragment's pageIndex by one and calls loadPage for the
 * same searchKey and the url fixed at construction.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class GoodLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Good fragment;
    final String url;

    GoodLoadMoreListener(Fragment_Search_Good good, String url) {
        fragment = good;
        this.url = url;
    }

    @Override
    public void onLoadMore() {
        fragment.pageIndex++;
        fragment.loadPage(fragment.searchKey, url, 1);
    }
}
