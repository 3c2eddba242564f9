/*
 * Long-press handler for refund image thumbnails: builds an AlertDialog on ReFundActivity. Its
 * delete button runs ConfirmDeleteListener with the pressed position, and its cancel button runs
 * CancelDeleteListener.
 */
package com.syrovel.jjy.fragment.me.order;

import android.app.AlertDialog;
import android.view.View;

class DeleteImageLongClickListener implements ItemLongClickListener {
    final ReFundActivity host;

    DeleteImageLongClickListener(ReFundActivity host) {
        this.host = host;
    }

    @Override
    public void onItemLongClick(View view, int postion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setTitle("删除当前图片")
                .setPositiveButton("删除", new ConfirmDeleteListener(this, postion))
                .setNegativeButton("取消", new CancelDeleteListener(this));
        builder.create().show();
    }

}
