/*
 * Receives download progress: bytes read so far, total length, and whether reading has finished.
 */
package com.syrovel.jjy.okhttp;

public interface DownloadListener {
    void onDownloadProgress(long currentRead, long contentLength, boolean done);
}
