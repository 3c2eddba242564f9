package com.syrovel.jjy.fragment.main.main_good.search;

import com.jude.easyrecyclerview.a.g;

class BestLoadFirstPageListener implements g {
    final Fragment_Search_Best fragment;

    BestLoadFirstPageListener(Fragment_Search_Best best) {
        fragment = best;
    }

    @Override
    public void a() {
        // Calls searchGoods with the current searchKey rather than loadPage, so no keyword or mode
        // argument is passed.
        Fragment_Search_Best.searchGoods(fragment, fragment.searchKey);
    }
}
