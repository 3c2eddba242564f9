package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

class GoodAdvisoryLoadMore implements com.jude.easyrecyclerview.a.g {

    final GoodAdvisoryActivity activity;

    GoodAdvisoryLoadMore(GoodAdvisoryActivity goodAdvisoryActivity) {
        this.activity = goodAdvisoryActivity;
    }

    @Override
    public void a() {
        // Loads at the current page, and only a successful callback moves page on.
        activity.applyPageAnnotation();
    }
}
