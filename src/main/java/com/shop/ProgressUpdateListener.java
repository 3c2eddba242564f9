/*
 * Drives the download progress dialog from progress reports. When the download reports done, it
 * starts the APK install and finishes MainActivity.
 */
package com.shop;

import com.syrovel.jjy.okhttp.ProgressCallback;

class ProgressUpdateListener extends ProgressCallback {
    final MainActivity activity;

    ProgressUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(long progress, long length, boolean done) {
        if (done) {
            activity.installApk();
            activity.finish();
        } else {
            // The value is multiplied by 100 as a long before dividing; for example, 512 of 2048
            // bytes gives 51200 / 2048 = 25.
            activity.progressDialog.setProgress((int) (progress * 100 / length));
        }
    }
}
