package com.shop;

import android.content.DialogInterface;

class ResetDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ResetDialogClickListener(MainActivity activity) {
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
