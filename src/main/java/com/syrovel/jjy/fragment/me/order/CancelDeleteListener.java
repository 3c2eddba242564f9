/*
 * Negative-button handler for the delete-image dialog built by DeleteImageLongClickListener; it
 * only dismisses the dialog, so the image list stays as it was.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteImageLongClickListener owner;

    CancelDeleteListener(DeleteImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
