/*
 * Reads the measured heights of the fragment's search bar, banner and loading layout. It must run
 * after those views are laid out, because getHeight is 0 before layout. scrollRange is the
 * viewPager's top minus the loading layout's height, e.g. 600 − 150 = 450. The loading layout is
 * then moved down by that amount from its laid-out position.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;

class HeaderLayoutRunnable implements Runnable {
    final FragmentMain1 fragment;

    HeaderLayoutRunnable(FragmentMain1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.searchBarHeight = fragment.searchBar.getHeight();
        fragment.bannerHeight = fragment.banner.getHeight();
        fragment.headerHeight = fragment.loadingLayout.getHeight();
        fragment.scrollRange = fragment.viewPager.getTop() - fragment.headerHeight;
        LogUtils.d("设置位置");
        fragment.loadingLayout.setTranslationY(fragment.scrollRange);
        fragment.searchBar.setBackgroundResource(R.mipmap.search_bar_bg2);
        fragment.backToTop.setVisibility(View.GONE);
    }
}
