/*
 * Gives the header at position 0 and the footer at footerPosition the grid's full span count, and
 * every other item one span. For example, with 2 spans, a header and footerPosition 11, positions
 * 0 and 11 return 2 and the rest return 1. The span count is read from the layout manager on each
 * call.
 */
package com.milelio.fragment.main.main_good;

import android.support.v7.widget.GridLayoutManager;

class SpanSizeHandler  extends GridLayoutManager.SpanSizeLookup {
    final GoodsLayoutListener layoutListener;
    final  boolean hasHeader;
    final  boolean hasFooter;
    final int footerPosition;
    SpanSizeHandler(GoodsLayoutListener listener,boolean header,boolean footer,int position){
        layoutListener=listener;
        hasHeader=header;
        hasFooter=footer;
        footerPosition=position;
    }
    @Override
    public int getSpanSize(int position) {
        int value = 1;
        if (hasHeader && position == 0) {
            value = layoutListener.callback.fragment.gridLayoutManager.getSpanCount();
        }
        if (hasFooter && position == footerPosition) {
            value = layoutListener.callback.fragment.gridLayoutManager.getSpanCount();
        }
        return value;
    }
}
