/*
 * Counting sink used by ProgressRequestBody. Each write is forwarded first, then the running byte
 * count is reported to the upload listener.
 */
package com.syrovel.jjy.okhttp;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class ProgressSink extends ForwardingSink {
    //当前写入字节数
    long bytesWritten = 0L;
    //总字节长度，避免多次调用contentLength()方法
    long totalBytes = 0L;

    final ProgressRequestBody outer;

    ProgressSink(ProgressRequestBody outer, Sink delegate) {
        super(delegate);
        this.outer = outer;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // The total length is fetched on the first write. done is true only when the count equals
        // the total exactly, for example 4096 of 4096.
        if (totalBytes == 0L) {
            totalBytes =outer. contentLength();
        }
        //增加当前写入的字节数
        bytesWritten += byteCount;
        //回调
        outer.listener.onUploadProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
    }
}
