/*
 * Count badge TextView laid over another view. setTargetView puts it in a FrameLayout with the
 * target, where its FrameLayout params pin it to the top right. setBadgeCount updates the text and
 * shows the badge only for positive counts. The style setters convert sizes through dipToPx and
 * change those same FrameLayout params.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * 数字角标(购物车数量): 挂在目标 View 上, 数量为 0 时隐藏.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        // FrameLayout params are set here because setBadgeGravity and setBadgeMargin cast to them;
        // they stay in force when the badge is added to a FrameLayout without params.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.TOP));
        setTextColor(Color.WHITE);
        setTextSize(11);
        setGravity(Gravity.CENTER);
        setPadding(dipToPx(5), dipToPx(1), dipToPx(5), dipToPx(1));
        // Hidden until setBadgeCount gets a positive count.
        setVisibility(View.GONE);
    }

    /**
     * 目标 View 和角标一起放进一个 FrameLayout, 放在目标原来的位置.
     */
    public void setTargetView(View target) {
        // The target must already have a parent. If that parent is a FrameLayout, the badge is
        // added last and so draws over the target.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        // The container takes the target's old index and params, so the siblings keep their
        // layout.
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
    }

    /** 圆角背景, 圆角半径单位 dip */
    public void setBackground(int dipRadius, int badgeColor) {
        float radius = dipToPx(dipRadius);
        // Eight values: an x and a y radius for each of the four corners.
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(radii, null, null));
        background.getPaint().setColor(badgeColor);
        setBackground(background);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /** 边距单位 dip */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dipToPx(left), dipToPx(top), dipToPx(right), dipToPx(bottom));
        setLayoutParams(params);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // Zero and negative counts hide the badge; the text is updated either way.
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private int dipToPx(float dip) {
        // Rounds to the nearest pixel: 5 dip at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
