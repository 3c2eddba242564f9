/*
 * GridLayoutManager that reports it cannot scroll vertically, so vertical drags go to the
 * scrolling parent it is nested in.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在列表/滚动布局里的图片网格: 高度随内容, 自己不竖向滚动.
 */
public class FlowGridLayoutManager extends GridLayoutManager {

    public FlowGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
