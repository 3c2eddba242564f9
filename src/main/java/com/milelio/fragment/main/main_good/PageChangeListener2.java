/*
 * Reacts only to page selection in FragmentMain2's pager. Scroll progress and scroll state are
 * ignored.
 */
package com.milelio.fragment.main.main_good;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

/**
 * FragmentMain2 页面切换的监听器: 每次切换都重新显示顶部的加载布局
 */
class PageChangeListener2 implements OnPageChangeListener {

    final FragmentMain2 fragment;

    PageChangeListener2(FragmentMain2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The loading layout is shown on every selection, and nothing here hides it again.
        fragment.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
