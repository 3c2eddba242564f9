/*
 * SwipeRefreshLayout subclass that only passes the XML constructor through, adding no behavior.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 购物车页的下拉刷新.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
