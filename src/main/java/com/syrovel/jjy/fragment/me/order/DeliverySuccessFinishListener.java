/*
 * Click handler on the delivery-success screen that only finishes DeliverySuccessActivity, which
 * returns to whatever screen lies below it.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.View;

class DeliverySuccessFinishListener implements View.OnClickListener {
    private final DeliverySuccessActivity activity;

    DeliverySuccessFinishListener(DeliverySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
