/*
 * Extends RecyclerView's layout parameters with one package-private flag, false by default,
 * marking whether an item carries a divider.
 */
package com.milelio.fragment.main.main_good;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 带分割线标记的布局参数
 */
public class DecorationLayoutParams extends RecyclerView.LayoutParams {
    boolean hasDivider = false;

    public DecorationLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
