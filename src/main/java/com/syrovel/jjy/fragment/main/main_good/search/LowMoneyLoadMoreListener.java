package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Load-more hook for the low-price tab: asks the fragment for more goods with its current search
 * key, leaving page bookkeeping to the fragment.
 */
class LowMoneyLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Low_Money fragment;

    LowMoneyLoadMoreListener(Fragment_Search_Low_Money fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.searchGoods(fragment.searchKey);
    }
}
