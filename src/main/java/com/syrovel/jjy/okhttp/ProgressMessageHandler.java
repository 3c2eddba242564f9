/*
 * Main-looper handler that unpacks ProgressModel messages and hands them to a ProgressCallback. It
 * holds the callback only weakly, so a pending message does not keep the callback reachable.
 */
package com.syrovel.jjy.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class ProgressMessageHandler extends Handler {
    private final WeakReference<ProgressCallback> callbackRef;

    public ProgressMessageHandler(Looper looper,ProgressCallback callback) {
        super(looper);
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what = 2, the value ProgressCallback sends, is handled here. Other messages go to
        // Handler's default handling.
        switch (msg.what) {
            case 2:
                ProgressCallback callback= callbackRef.get();
                // Once the callback has been garbage collected, its progress messages are dropped
                // silently.
                if (null != callback) {
                    //将进度回调到主线程
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    callback.onProgressUpdate(progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
