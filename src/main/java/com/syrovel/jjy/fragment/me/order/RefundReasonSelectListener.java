/*
 * Handles a pick in the refund-reason list: shows the chosen name in the host's reasonText and
 * stores its index.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

class RefundReasonSelectListener implements DialogInterface.OnClickListener {
    final RefundReasonClickListener owner;

    RefundReasonSelectListener(RefundReasonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.host.reasonText.setText(owner.host.reasonNames[which]);
        // which is zero-based, so the stored index is one-based; for example picking the third
        // entry (which 2) sets reasonIndex to 3.
        owner.host.reasonIndex = which + 1;
    }
}
