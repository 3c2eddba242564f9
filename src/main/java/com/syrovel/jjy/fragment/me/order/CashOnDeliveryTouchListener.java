/*
 * Guards the cash-on-delivery option of ConfirmOrderActivity. When the host's delivery field
 * equals "1" (a comparison that is safe on null), a toast says the item does not support cash on
 * delivery and the touch is consumed. Any other value returns false, so normal handling runs.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.MotionEvent;
import android.view.View;

import com.syrovel.jjy.utils.ToastUtils;

class CashOnDeliveryTouchListener implements View.OnTouchListener {
    final ConfirmOrderActivity host;

    CashOnDeliveryTouchListener(ConfirmOrderActivity host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ("1".equals(host.delivery)) {
            ToastUtils.show("此商品不支持货到付款");
            return true;
        }
        return false;
    }
}
