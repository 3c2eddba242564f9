/*
 * GridView that measures to the full height of its rows instead of scrolling.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView, 高度展开显示全部条目.
 */
public class ScrollViewGrdiView extends GridView {

    public ScrollViewGrdiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size MeasureSpec can hold makes GridView measure every row and
        // take their total height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
