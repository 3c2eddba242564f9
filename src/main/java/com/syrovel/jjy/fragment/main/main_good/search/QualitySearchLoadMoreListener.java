/*
 * Load-more hook for the quality search list. Each time the adapter asks for more rows, it reruns
 * searchGoods with the fragment's stored searchKey.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class QualitySearchLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {

    final Fragment_Search_Quality fragment;

    QualitySearchLoadMoreListener(Fragment_Search_Quality fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.searchGoods(fragment.searchKey);
    }
}
