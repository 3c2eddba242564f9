package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class GoodLoadErrorListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Good fragment;

    GoodLoadErrorListener(Fragment_Search_Good good) {
        fragment = good;
    }

    @Override
    public void onLoadMore() {
        // Only calls typeAdapter. It sends no request of its own.
        fragment.typeAdapter.stopMore();
    }
}
