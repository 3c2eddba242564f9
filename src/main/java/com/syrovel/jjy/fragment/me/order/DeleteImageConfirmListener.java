/*
 * Positive-button handler for the delete-image dialog. It drops the path at the long-pressed
 * position from the activity's imagePaths and tells imageAdapter that this item was removed.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

class DeleteImageConfirmListener implements DialogInterface.OnClickListener {
    private final int position;
    private final GoodsCommentImageLongClickListener parent;

    DeleteImageConfirmListener(GoodsCommentImageLongClickListener parent, int position) {
        this.parent = parent;

        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The path leaves imagePaths before imageAdapter.notifyItemRemoved receives the same position.
        parent.activity.imagePaths.remove(position);
        dialog.dismiss();
        // The position was captured when the dialog opened, so it must still index the same image
        // when the button is pressed.
        parent.activity.imageAdapter.notifyItemRemoved(position);
    }
}
