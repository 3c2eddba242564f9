/*
 * ScrollView that reports every vertical scroll position, and a bottom-reached event, to one
 * ScrollListener. A loading flag blocks the bottom event until the single child's height differs
 * from the height recorded when loading began.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 带滚动回调的 ScrollView: 每次滚动回调 onScroll(scrollY), 滚到底部回调 onScrollToBottom() 加载更多.
 * setloadingState(true) 之后不再回调 onScrollToBottom, 直到内容高度变化(新数据已加上).
 */
public class MyScrollView extends ScrollView {
    private ScrollListener onScrollListener;
    private boolean loading;
    private int loadingHeight;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollListener listener) {
        onScrollListener = listener;
    }

    public void setloadingState(boolean loading) {
        this.loading = loading;
        if (getChildCount() > 0) {
            // Stores the content height so that onScrollChanged can tell when appended data has
            // changed it.
            loadingHeight = getChildAt(0).getHeight();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScroll(t);
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        // Any change in height clears loading, even if setloadingState(false) was never called.
        if (loading && content.getHeight() != loadingHeight) {
            loading = false;
        }
        // Only downward scrolls count. Example: content 3000, view 1000 and scrollY 2000 give 3000
        // >= 3000, so it fires.
        if (!loading && t > oldt && t + getHeight() >= content.getHeight()) {
            onScrollListener.onScrollToBottom();
        }
    }
}
