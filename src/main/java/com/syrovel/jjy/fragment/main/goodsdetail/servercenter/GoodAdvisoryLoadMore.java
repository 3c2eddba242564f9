/*
 * Load-more listener that only calls the activity's loadAdvisories. The activity holds all paging
 * state, such as page.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

class GoodAdvisoryLoadMore implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {

    final GoodAdvisoryActivity activity;

    GoodAdvisoryLoadMore(GoodAdvisoryActivity goodAdvisoryActivity) {
        this.activity = goodAdvisoryActivity;
    }

    @Override
    public void onLoadMore() {
        activity.loadAdvisories();
    }
}
