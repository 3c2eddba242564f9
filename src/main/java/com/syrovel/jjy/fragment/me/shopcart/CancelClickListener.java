/*
 * Handles the cancel button of the delete confirmation dialog by closing the dialog and nothing
 * more, so the cart row is left untouched.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.content.DialogInterface;

    class CancelClickListener implements DialogInterface.OnClickListener {
        final ShopCartViewHolder holder;

        CancelClickListener(ShopCartViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
