/*
 * Load-more listener that only calls the activity's loadServices. The activity holds all paging
 * state.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

class ServicesLoadMore implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {

    final GoosdsManagerShopActivity activity;

    ServicesLoadMore(GoosdsManagerShopActivity goosdsManagerShopActivity) {
        this.activity = goosdsManagerShopActivity;
    }

    @Override
    public void onLoadMore() {
        activity.loadServices();
    }
}
