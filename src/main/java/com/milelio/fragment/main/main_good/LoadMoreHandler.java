package com.milelio.fragment.main.main_good;

import android.graphics.Color;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.view.ScrollListener;

class LoadMoreHandler implements ScrollListener {

    final FragmentMain1 fragment;

    LoadMoreHandler(FragmentMain1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollToBottom() {
        LogUtils.d("加载更多");
        // The loading state is set before more goods are requested; the request is skipped while
        // getPage(0) returns null.
        fragment.scrollView.setloadingState(true);
        if (((Fragment_GoodAll)fragment.pagerAdapter.getPage(0)) != null) {
            ((Fragment_GoodAll)fragment.pagerAdapter.getPage(0)).loadMoreGoods();
        }
    }

    @Override
    public void onScroll(int top) {
        // y never falls below viewPager top minus headerHeight. Example with that base at 500 and
        // searchBarHeight 40: top 300 gives 500, top 480 gives 520, and top 600 gives 640, so the extra
        // shift is capped at searchBarHeight.
        int y = Math.max(top, fragment.viewPager.getTop() - fragment.headerHeight);
        if (top > fragment.viewPager.getTop() - fragment.headerHeight - fragment.searchBarHeight) {
            int moved = top - (fragment.viewPager.getTop() - fragment.headerHeight - fragment.searchBarHeight);
            y += Math.min(fragment.searchBarHeight, moved);
        }
        fragment.loadingLayout.setTranslationY(y);
        LogUtils.d("haha " + y +"  "+fragment.bannerHeight);
        // Past bannerHeight the search bar turns solid green and back-to-top appears; at or below
        // it, the header drawable returns.
        if (y > fragment.bannerHeight) {
            fragment.searchBar.setBackgroundColor(Color.parseColor("#6bc71a"));
            fragment.backToTop.setVisibility(View.VISIBLE);
        } else {
            fragment.searchBar.setBackgroundResource(R.drawable.bkg_fg_header);
            fragment.backToTop.setVisibility(View.GONE);
        }
    }
}
