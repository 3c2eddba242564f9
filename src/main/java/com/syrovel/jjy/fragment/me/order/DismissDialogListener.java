/*
 * Negative-button handler for the cancel-order confirmation dialog: clicking it only dismisses the
 * dialog and sends no request.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final OrderViewHolder holder;

    DismissDialogListener(OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
