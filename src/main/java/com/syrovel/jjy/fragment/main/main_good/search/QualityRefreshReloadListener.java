package com.syrovel.jjy.fragment.main.main_good.search;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh for goods-search mode: sets goodsPage back to 1 and clears the rows before
 * searching again, so results restart from the first page.
 */
class QualityRefreshReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    final Fragment_Search_Quality fragment;

    QualityRefreshReloadListener(Fragment_Search_Quality fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.goodsPage = 1;
        fragment.goodsAdapter.clear();
        fragment.searchGoods(fragment.searchKey);
    }
}
