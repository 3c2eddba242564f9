package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.a.g;

class GoodFirstPageLoadListener implements g {
    final Fragment_Search_Good fragment;

    GoodFirstPageLoadListener(Fragment_Search_Good good) {
        fragment = good;
    }

    @Override
    public void a() {
        // Calls searchGoods with the current searchKey rather than loadPage, so no keyword or mode
        // argument is passed.
        Fragment_Search_Good.searchGoods(fragment, fragment.searchKey);
    }
}
