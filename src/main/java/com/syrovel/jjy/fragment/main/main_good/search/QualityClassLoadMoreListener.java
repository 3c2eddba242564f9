package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Load-more for scene-list mode: raises classPage first so loadByUrl posts the next page to the
 * url given at creation. Example: 1 becomes 2 on the first scroll to the end.
 */
class QualityClassLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {

    final Fragment_Search_Quality fragment;
    final String url;

    QualityClassLoadMoreListener(Fragment_Search_Quality fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onLoadMore() {
        fragment.classPage++;
        fragment.loadByUrl(fragment.searchKey, url, 1);
    }
}
