/*
 * Dialog button handler that downloads the APK from MainActivity.downloadUrl, whichever button is
 * pressed. An exception from the download call is printed, and nothing else happens.
 */
package com.shop;

import android.content.DialogInterface;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    UpdateDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.downloadApk(activity.downloadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
