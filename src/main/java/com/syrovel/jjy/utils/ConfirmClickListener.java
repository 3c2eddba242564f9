/*
 * Positive-button handler for the delete confirmation built by GoodsViewHolder.confirmDelete. It
 * forwards the tapped delete icon to the holder's item click listener.
 */
package com.syrovel.jjy.utils;

import android.content.DialogInterface;
import android.view.View;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final GoodsViewHolder holder;
    final View view;
    ConfirmClickListener(GoodsViewHolder holder, View view) {
        super();
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Applies the same minus-one offset as GoodsViewHolder.onClick, so a confirmed delete
        // reports the same index as a direct icon tap.
        holder.clickListener.onItemClick(view, holder.getAdapterPosition() - 1);
    }
}
