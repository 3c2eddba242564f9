/*
 * Reacts to the AppBarLayout scroll offset on FragmentMain2. It fades loadingLayout in as the bar
 * collapses, hides the tab, logo and header views once the offset reaches the threshold, and, when
 * headerHeight is zero, enables pull-to-refresh only while the bar is fully expanded.
 */
package com.milelio.fragment.main.main_good;

import android.support.design.widget.AppBarLayout;
import android.view.View;

/**
 * 标题区域偏移
 */
class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final FragmentMain2 fragment;
    /**
     * proportion turns offset pixels into alpha; threshold is the offset size at which the header
     * views hide.
     */
    final float proportion, threshold;

    AppBarOffsetListener(FragmentMain2 fragment, float proportion, float threshold) {
        this.fragment = fragment;
        this.proportion = proportion;
        this.threshold = threshold;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Expanded, the offset is 0 and the alpha is 0. Example: an offset of -50 with proportion
        // 0.01 gives an alpha of 0.5.
        fragment.loadingLayout.setAlpha(-verticalOffset * 1.0f * proportion);

        // This is an exact float comparison, so only an offset of exactly -threshold hides the
        // views. With threshold 200, an offset of -200 hides them and -199 shows them.
        if (verticalOffset + threshold == 0) {
            fragment.tabLayout.setVisibility(View.INVISIBLE);
            fragment.logoImage.setVisibility(View.INVISIBLE);
            fragment.headerView.setVisibility(View.INVISIBLE);
        } else {
            fragment.tabLayout.setVisibility(View.VISIBLE);
            fragment.logoImage.setVisibility(View.VISIBLE);
            fragment.headerView.setVisibility(View.VISIBLE);
        }
        // When headerHeight is nonzero, the refresh layout's enabled state is left as it was.
        if (fragment.headerHeight == 0) {
            fragment.refreshLayout.setEnabled(verticalOffset == 0);
        }
    }
}
