/*
 * ResponseCallback sets this on the goods adapter. When onLayoutReady fires, it installs a
 * SpanSizeHandler on the fragment's grid layout manager, giving the header and footer full-width
 * spans.
 */
package com.milelio.fragment.main.main_good;

class GoodsLayoutListener implements OnListScrollListener {
    final ResponseCallback callback;

    GoodsLayoutListener(ResponseCallback listener) {
        callback = listener;
    }

    @Override
    public void onLayoutReady(int footerPosition, final boolean hasHeader, final boolean hasFooter) {

        callback.fragment.gridLayoutManager.setSpanSizeLookup(new SpanSizeHandler(this, hasHeader, hasFooter, footerPosition));
    }
}
