/*
 * Dialog button handler on the order-detail screen that only dismisses the dialog and leaves
 * OrderDetailActivity unchanged.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

class OrderDetailDialogCancelListener implements DialogInterface.OnClickListener {
    private final OrderDetailActivity activity;

    OrderDetailDialogCancelListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
