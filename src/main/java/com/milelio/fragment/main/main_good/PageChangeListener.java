/*
 * When any ViewPager page is selected, makes FragmentMain1's search bar and banner visible and
 * moves loadingLayout to a translation of scrollRange. The scrolled and scroll-state callbacks do
 * nothing.
 */
package com.milelio.fragment.main.main_good;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

/**
 * 页面切换的监听器
 */
class PageChangeListener implements OnPageChangeListener {

    final FragmentMain1 fragment;

    PageChangeListener(FragmentMain1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.searchBar.setVisibility(View.VISIBLE);
        fragment.banner.setVisibility(View.VISIBLE);
        // Replaces the translation that LoadMoreHandler.onScroll sets, putting loadingLayout back
        // at scrollRange on every page switch.
        fragment.loadingLayout.setTranslationY(fragment.scrollRange);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
