/*
 * Positive-button handler for a confirm-receipt dialog: turns the captured order's order_id into a
 * String by concatenating it with "", then passes it to the row holder's confirmReceipt.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

import com.syrovel.jjy.entity.OrderBean;

class ConfirmReceiptClickListener implements DialogInterface.OnClickListener {
    final OrderViewHolder host;
    final OrderBean order;

    ConfirmReceiptClickListener(OrderViewHolder host, OrderBean order) {
        this.host = host;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.confirmReceipt(order.order_id + "");
    }
}
