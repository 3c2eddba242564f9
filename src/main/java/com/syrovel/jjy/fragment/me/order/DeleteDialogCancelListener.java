/*
 * Negative-button handler for the delete-image dialog built by the long-click listener. It only
 * dismisses the dialog, so imagePaths and the image grid stay as they were.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

class DeleteDialogCancelListener implements DialogInterface.OnClickListener {
    private final GoodsCommentImageLongClickListener parent;

    DeleteDialogCancelListener(GoodsCommentImageLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
