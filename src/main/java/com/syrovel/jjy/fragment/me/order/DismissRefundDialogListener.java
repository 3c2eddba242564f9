/*
 * Dialog button handler used by ReFundActivity that only dismisses the dialog it belongs to,
 * leaving the activity and its data untouched.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

class DismissRefundDialogListener implements DialogInterface.OnClickListener {
    final ReFundActivity host;

    DismissRefundDialogListener(ReFundActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
