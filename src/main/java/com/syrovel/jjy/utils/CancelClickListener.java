/*
 * Negative-button handler for the delete confirmation built by GoodsViewHolder.confirmDelete;
 * choosing it simply closes the dialog.
 */
package com.syrovel.jjy.utils;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener{
    final GoodsViewHolder holder;

    CancelClickListener(GoodsViewHolder holder){
        super();
        this.holder = holder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
