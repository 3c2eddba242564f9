/*
 * Gives the full row width to an optional first header and last footer in a grid, and one column
 * to every other item; ListScrollListener builds it with the two flags and the last index.
 */
package com.milelio.fragment.main.main_good;

import android.support.v7.widget.GridLayoutManager;

/**
 * Gives item 0 and item lastIndex the value of gridLayoutManager.getSpanCount() when their flag is set; every
 * other item gets 1.
 */
class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final ListScrollListener outer;
    final boolean spanFirstHeader;
    final boolean spanLastFooter;
    final int lastIndex;

    FooterSpanSizeLookup(ListScrollListener outer, boolean spanFirstHeader, boolean spanLastFooter, int lastIndex) {
        super();
        this.outer = outer;
        this.spanFirstHeader = spanFirstHeader;
        this.spanLastFooter = spanLastFooter;
        this.lastIndex = lastIndex;
    }

    @Override
    public int getSpanSize(int position) {
        int spanSize = 1;
        if (spanFirstHeader && position == 0) {
            // The span count is read on every call, not cached: with span count 2, lastIndex 9 and
            // both flags set, positions 0 and 9 get 2 and positions 1 to 8 get 1.
            spanSize = outer.fragment.gridLayoutManager.getSpanCount();
        }
        if (spanLastFooter && position == lastIndex) {
            spanSize = outer.fragment.gridLayoutManager.getSpanCount();
        }
        return spanSize;
    }
}
