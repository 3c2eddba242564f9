package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.a.g;

class BestLoadErrorListener implements g {
    final Fragment_Search_Best fragment;

    BestLoadErrorListener(Fragment_Search_Best best) {
        fragment = best;
    }

    @Override
    public void a() {
        // Only calls typeAdapter. It sends no request of its own.
        fragment.typeAdapter.b();
    }
}
