/*
 * Draws grid lines over a RecyclerView for the owning goods fragment. onDrawOver runs after the
 * items are drawn and strokes the bottom and right edges of each attached child with the
 * fragment's dividerPaint. onDraw and getItemOffsets only defer to the base class, so items get no
 * extra spacing and the lines fall on the item edges themselves.
 */
package com.milelio.fragment.main.main_good;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;

class GoodsDividerDecoration extends ItemDecoration {

    final Fragment_GoodAll1 fragment;

    GoodsDividerDecoration(Fragment_GoodAll1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        super.onDraw(canvas, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();

        // bottom and right border line for every child
        for (int index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            // For example, a child spanning left 0, top 0, right 100, bottom 50 gets the line
            // (0,50)-(100,50) here and (100,0)-(100,50) on the next line.
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), this.fragment.dividerPaint);
            canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), this.fragment.dividerPaint);
            this.fragment.dividerEnabled = true;
        }

    }
}
