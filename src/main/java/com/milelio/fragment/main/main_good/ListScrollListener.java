/*
 * Receives layout readiness from Fragment_GoodAll1's list and each time replaces the grid's span
 * lookup with one built from the reported header flag, footer flag and last index.
 */
package com.milelio.fragment.main.main_good;

class ListScrollListener implements OnListScrollListener {
    final Fragment_GoodAll1 fragment;

    ListScrollListener(Fragment_GoodAll1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutReady(int lastItemIndex, boolean hasHeader, boolean hasFooter) {
        fragment.gridLayoutManager.setSpanSizeLookup(new FooterSpanSizeLookup(this, hasHeader, hasFooter, lastItemIndex));
    }
}
