/*
 * On a long press in the comment image grid, shows a delete dialog. Its confirm button removes the
 * image at that position, and its cancel button only closes the dialog.
 */
package com.syrovel.jjy.fragment.me.order;

import android.app.AlertDialog;
import android.view.View;

class GoodsCommentImageLongClickListener implements ItemLongClickListener {
    /**
     * Package-visible so the confirm listener can reach imagePaths and imageAdapter through this
     * object.
     */
    final GoodsCommentActivity activity;

    GoodsCommentImageLongClickListener(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("删除当前图片")
                .setPositiveButton("删除", new DeleteImageConfirmListener(this, position))
                .setNegativeButton("取消", new DeleteDialogCancelListener(this));
        builder.create().show();
    }
}
