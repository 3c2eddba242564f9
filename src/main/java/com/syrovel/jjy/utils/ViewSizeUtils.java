/*
 * Sums the row heights of a GridView's adapter views and can set that sum as the GridView's
 * height.
 */
package com.syrovel.jjy.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 不滚动的 GridView 的内容高度: 每行取第一个条目量高, 加上行间距.
 */
public class ViewSizeUtils {

    public static int getGridViewHeight(GridView gridView, int numColumns, int verticalSpacing) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int height = 0;
        // Steps by numColumns: 7 items in 3 columns visit 0, 3 and 6, giving three rows; each adds
        // its height plus verticalSpacing, so spacing also follows the last row.
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            // measure(0, 0) means unspecified width and height, so each item reports its natural
            // size.
            item.measure(0, 0);
            height += item.getMeasuredHeight() + verticalSpacing;
        }
        return height;
    }

    /** 算出高度并设给 GridView */
    public static int setGridViewHeight(GridView gridView, int numColumns, int verticalSpacing) {
        int height = getGridViewHeight(gridView, numColumns, verticalSpacing);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height;
        gridView.setLayoutParams(params);
        return height;
    }
}
