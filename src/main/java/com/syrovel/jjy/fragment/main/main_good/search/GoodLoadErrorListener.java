package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.a.g;

class GoodLoadErrorListener implements g {
    final Fragment_Search_Good fragment;

    GoodLoadErrorListener(Fragment_Search_Good good) {
        fragment = good;
    }

    @Override
    public void a() {
        // Only calls typeAdapter. It sends no request of its own.
        fragment.typeAdapter.b();
    }
}
