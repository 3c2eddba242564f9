/*
 * Shows the back-to-top icon of GoodsDetailsActivity1 once the scroll position reaches one screen
 * height and hides it below that; reaching the bottom does nothing.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.view.View;

import com.shop.MyApplication;
import com.syrovel.jjy.view.ScrollListener;

class ScrollVisibilityListener implements ScrollListener {

    final GoodsDetailsActivity1 activity;

    ScrollVisibilityListener(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int number) {
        //当大于或等于一个屏幕的高度的时候，就显示回到顶部按钮
        if (number >= MyApplication.getInstance().screenHeight) {
            activity.backToTopIcon.setVisibility(View.VISIBLE);
        } else {
            activity.backToTopIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollToBottom() {

    }
}
