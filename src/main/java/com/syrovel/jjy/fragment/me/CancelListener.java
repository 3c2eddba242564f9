/*
 * Dialog button listener that closes the dialog it belongs to and does nothing else, whichever
 * button index is passed.
 */
package com.syrovel.jjy.fragment.me;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final FragmentMe fragment;

    CancelListener(FragmentMe fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
