/*
 * Title bar built entirely in code: a 48 dip tall RelativeLayout with a left icon, a centered
 * single-line title, and a right area holding a text and an icon centered inside it. Callers
 * change the content through setters and reach the right area and icon directly through getters.
 * Click handling comes only from callers.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.R;

/**
 * 标题栏: 左边返回图标, 中间标题, 右边一块可点击的区域(文字/图标). 子 View 在代码里创建.
 */
public class TopNavigation extends RelativeLayout {
    private ImageView leftIcon;
    private TextView titleText;
    private RelativeLayout rightLayout;
    private TextView rightTitle;
    private ImageView rightIcon;

    public TopNavigation(Context context) {
        super(context);
        // By the rounding in dipToPx, 48 dip is 72 px at density 1.5.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dipToPx(48)));
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        leftIcon = new ImageView(context);
        leftIcon.setScaleType(ImageView.ScaleType.CENTER);
        // Starts with a platform drawable and visible, but with no click action until
        // setLeftIconVisible attaches one.
        leftIcon.setImageResource(android.R.drawable.ic_menu_revert);
        // Square touch area: 48 dip wide and the bar's full height.
        LayoutParams leftParams = new LayoutParams(dipToPx(48), ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftIcon, leftParams);

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(18);
        // One line only, cut with an ellipsis at the end when too long.
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        rightLayout = new RelativeLayout(context);
        // A fixed id from resources, so other code can look the area up or place views relative to
        // it.
        rightLayout.setId(R.id.top_right_rl);
        // At least 48 dip wide even when empty, with 10 dip of padding on each side.
        rightLayout.setMinimumWidth(dipToPx(48));
        rightLayout.setPadding(dipToPx(10), 0, dipToPx(10), 0);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);

        rightTitle = new TextView(context);
        rightTitle.setTextColor(Color.WHITE);
        rightTitle.setTextSize(15);
        LayoutParams rightTitleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text and the icon both center on the same spot; the icon stays hidden until
        // setRightImageVisible(true).
        rightTitleParams.addRule(CENTER_IN_PARENT);
        rightLayout.addView(rightTitle, rightTitleParams);

        rightIcon = new ImageView(context);
        rightIcon.setVisibility(View.GONE);
        LayoutParams rightIconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightIconParams.addRule(CENTER_IN_PARENT);
        rightLayout.addView(rightIcon, rightIconParams);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    /** 显示返回图标, 点击交给 listener */
    public void setLeftIconVisible(View.OnClickListener listener) {
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(listener);
    }

    public void setRightTitle(String title) {
        rightTitle.setText(title);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightImageVisible(boolean visible) {
        rightIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnRightIconClickListener(View.OnClickListener listener) {
        // Only the icon gets this listener; a click on the rest of the right area needs a listener
        // set on getRightRL().
        rightIcon.setOnClickListener(listener);
    }

    /** 右边区域, id 为 R.id.top_right_rl */
    public RelativeLayout getRightRL() {
        return rightLayout;
    }

    public void setRightLayoutVisible(int visibility) {
        // Takes a View visibility constant such as View.GONE.
        rightLayout.setVisibility(visibility);
    }

    public void setGone() {
        // Hides the whole bar and frees its space.
        setVisibility(View.GONE);
    }

    public void setVisible() {
        setVisibility(View.VISIBLE);
    }

    private int dipToPx(float dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
