/*
 * LinearLayoutManager that catches an IndexOutOfBoundsException thrown during a layout pass,
 * prints it and returns, so that pass ends early instead of crashing.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 数据与 adapter 不同步时 RecyclerView 布局会抛 IndexOutOfBoundsException, 这里吞掉.
 */
public class SafeLinearLayoutManager extends LinearLayoutManager {

    public SafeLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
