package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class BestLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Best fragment;
    final String keyword;

    BestLoadMoreListener(Fragment_Search_Best best, String s) {
        fragment = best;
        keyword = s;
    }

    @Override
    public void onLoadMore() {
        // pageIndex goes up before the request is sent, so the load asks for the next page.
        fragment.pageIndex++;
        fragment.loadPage(fragment.searchKey, keyword, 1);
    }
}
