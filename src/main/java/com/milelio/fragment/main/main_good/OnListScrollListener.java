/*
 * Reports the footer position and whether there is a header or footer; GoodsLayoutListener turns
 * these into span sizes.
 */
package com.milelio.fragment.main.main_good;

public interface OnListScrollListener {
    void onLayoutReady(final int footerPosition, final boolean hasHeader, final boolean hasFooter);
}
