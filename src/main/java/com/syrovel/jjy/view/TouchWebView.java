/*
 * Keeps every ancestor from taking this WebView's touch gestures, so the page scrolls itself.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 触摸时不让父布局(ViewPager/ScrollView)拦截, 网页自己处理滑动.
 */
public class TouchWebView extends WebView {

    public TouchWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Skipped while detached; the request passes up through each parent in turn.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
