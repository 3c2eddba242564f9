/*
 * Moves download progress reports onto the main thread. onDownloadProgress is called on whatever
 * thread reads the body; it wraps the values in a ProgressModel message with what = 2.
 * ProgressMessageHandler then passes them to onProgressUpdate on the main looper.
 */
package com.syrovel.jjy.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

//将DownloadListener的onDownloadProgress回调切换到主线程执行
public abstract class ProgressCallback implements DownloadListener {
    //使用Handler切换线程
    private final Handler handler = new ProgressMessageHandler(Looper.getMainLooper(),this);

    public abstract void onProgressUpdate(long currentRead, long contentLength, boolean done);

    @Override
    public void onDownloadProgress(long currentRead, long contentLength, boolean done) {
        Message msg = Message.obtain();
        msg.obj = new ProgressModel(currentRead, contentLength, done);
        msg.what = 2;
        handler.sendMessage(msg);
    }
}
