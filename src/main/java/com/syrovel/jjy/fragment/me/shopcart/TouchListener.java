/*
 * Sets the activity's handleCheckEvent flag on every touch, so SelectAllListener acts on the next
 * check change. It returns false, so the touch still reaches the view's normal handling.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.MotionEvent;
import android.view.View;

import com.apkfuns.logutils.LogUtils;

class TouchListener
        implements View.OnTouchListener {
    final MyShopActivity activity;

    TouchListener(MyShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LogUtils.d("触摸 " + this.activity.handleCheckEvent);
        this.activity.handleCheckEvent = true;
        return false;
    }
}
