package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Load-more for three-level classification mode, which has no paging: it stops the footer at once
 * instead of requesting, so the no-more view set in loadData appears.
 */
class QualityClassLoadMoreEmptyListener implements RecyclerArrayAdapter.OnLoadMoreListener {

    final Fragment_Search_Quality fragment;

    QualityClassLoadMoreEmptyListener(Fragment_Search_Quality fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.classificationAdapter.stopMore();
    }
}
