/*
 * Opens MyOrderActivity_ from the delivery-success screen with an empty "type" extra. The success
 * activity is not finished here, so it stays below the order list.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.Intent;
import android.view.View;

class DeliverySuccessOrderClickListener implements View.OnClickListener {
    private final DeliverySuccessActivity activity;

    DeliverySuccessOrderClickListener(DeliverySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, MyOrderActivity_.class);
        intent.putExtra("type", "");
        activity.startActivity(intent);
    }
}
