package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class QualityRetryLoadListener implements RecyclerArrayAdapter.OnLoadMoreListener {

    final Fragment_Search_Quality fragment;

    QualityRetryLoadListener(Fragment_Search_Quality fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.searchGoods(fragment.searchKey);
    }
}
