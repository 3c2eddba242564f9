/*
 * Positive-button handler that asks the detail activity to confirm receipt of its current order,
 * passing the order id as text.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

class OrderDialogClickListener implements DialogInterface.OnClickListener {

    final OrderDetailActivity activity;

    OrderDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmReceipt(activity.orderId + "");
    }
}
