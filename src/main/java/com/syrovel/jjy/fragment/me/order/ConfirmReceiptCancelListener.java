/*
 * Dialog button handler that an OrderViewHolder creates. The host reference is stored, but onClick
 * does not use it.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

/**
 * Only closes the dialog. It takes no other action on the order.
 */
class ConfirmReceiptCancelListener implements DialogInterface.OnClickListener {
    final OrderViewHolder host;

    ConfirmReceiptCancelListener(OrderViewHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so the handler behaves the same on whatever button it is bound to.
        dialog.dismiss();
    }
}
