/*
 * Dialog button handler that cancels any toast on screen through ToastUtils.cancel, then finishes
 * ReFundActivity, closing the refund screen.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

import com.syrovel.jjy.utils.ToastUtils;

class FinishRefundClickListener implements DialogInterface.OnClickListener {
    final ReFundActivity host;

    FinishRefundClickListener(ReFundActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtils.cancel();
        host.finish();
    }
}
