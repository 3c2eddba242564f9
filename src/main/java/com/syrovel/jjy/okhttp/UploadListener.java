package com.syrovel.jjy.okhttp;

/**
 * done is true once the bytes written equal the body's contentLength.
 */
public interface UploadListener {
    void onUploadProgress(long currentBytesCount, long totalBytesCount, boolean done);
}
