/*
 * Load-more hook for the low-price search list. It requests the following page for the same
 * searchKey from the url given at construction, passing 1 as the last argument of loadPage.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class LowMoneyClassLoadMoreListener implements RecyclerArrayAdapter.OnLoadMoreListener {
    final Fragment_Search_Low_Money fragment;
    final String url;

    LowMoneyClassLoadMoreListener(Fragment_Search_Low_Money money, String url) {
        fragment = money;
        this.url = url;
    }

    @Override
    public void onLoadMore() {
        // pageIndex goes up before the request is sent, so this load asks for the following page.
        fragment.pageIndex++;
        fragment.loadPage(fragment.searchKey, url, 1);
    }
}
