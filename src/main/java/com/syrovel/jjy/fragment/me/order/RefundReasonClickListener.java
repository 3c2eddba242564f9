/*
 * Opens a list dialog of refund reasons taken from ReFundActivity's reasonNames; a pick is handled
 * by RefundReasonSelectListener.
 */
package com.syrovel.jjy.fragment.me.order;

import android.app.AlertDialog;
import android.view.View;

import com.syrovel.jjy.utils.ToastUtils;

class RefundReasonClickListener implements View.OnClickListener {
    final ReFundActivity host;

    RefundReasonClickListener(ReFundActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // A null or empty array shows a toast saying there is a server problem and to refund
        // later, and no dialog opens.
        if (host.reasonNames == null || host.reasonNames.length == 0) {
            ToastUtils.show("服务器异常，稍后在退款吧");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setTitle("请选择退款原因")
                .setItems(host.reasonNames, new RefundReasonSelectListener(this));
        builder.show();
    }
}
