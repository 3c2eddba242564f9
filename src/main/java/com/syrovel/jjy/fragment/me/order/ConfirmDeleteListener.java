/*
 * Positive-button handler for the delete-image dialog: removes the image at the position captured
 * when the dialog opened from ReFundActivity's static imagePaths, dismisses the dialog, then
 * notifies the host's imageAdapter.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteImageLongClickListener owner;
    final int position;

    ConfirmDeleteListener(DeleteImageLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is remove by int index, and the list must shrink before notifyItemRemoved so the
        // adapter's count matches its data.
        ReFundActivity.imagePaths.remove(position);
        dialog.dismiss();
        owner.host.imageAdapter.notifyItemRemoved(position);
    }
}
