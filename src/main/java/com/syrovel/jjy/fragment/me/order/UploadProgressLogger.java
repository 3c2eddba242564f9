/*
 * Upload listener for the comment screen that only writes progress to the error log under tag
 * "TAG". It logs bytes written, total length, percent done and the done flag.
 */
package com.syrovel.jjy.fragment.me.order;

import android.util.Log;

import com.syrovel.jjy.okhttp.UploadListener;

class UploadProgressLogger implements UploadListener {
    private final GoodsCommentActivity activity;

    UploadProgressLogger(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadProgress(long bytesWrite, long contentLength, boolean done) {
        Log.e("TAG", "bytesWrite:" + bytesWrite);
        Log.e("TAG", "contentLength" + contentLength);
        // Multiplying by 100 before the long division keeps whole percents. For example, 512 of
        // 2048 bytes gives 51200 / 2048 = 25.
        Log.e("TAG", (100 * bytesWrite) / contentLength + " % done ");
        Log.e("TAG", "done:" + done);
        Log.e("TAG", "================================");
    }
}
