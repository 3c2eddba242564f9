/*
 * Positive-button handler for the logout confirmation. It calls the fragment's logout and prints
 * any exception instead of letting it propagate out of the dialog click.
 */
package com.syrovel.jjy.fragment.me;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final FragmentMe fragment;

    LogoutConfirmListener(FragmentMe fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            fragment.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
