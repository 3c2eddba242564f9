/*
 * Counting source used by ProgressResponseBody that reports progress to the download listener
 * after every read.
 */
package com.syrovel.jjy.okhttp;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressSource extends ForwardingSource {
    //当前读取字节数
    long totalRead = 0L;

    final ProgressResponseBody outer;

    ProgressSource(ProgressResponseBody outer, Source delegate) {
        super(delegate);
        this.outer = outer;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Every read reports, including the final one returning -1. That last read adds nothing
        // and sets done. For example, reads of 1024, 500, then -1 report 1024, 1524, then 1524
        // with done.
        long bytesRead = super.read(sink, byteCount);
        //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
        totalRead += bytesRead != -1 ? bytesRead : 0;
        //回调，如果contentLength()不知道长度，会返回-1
        outer.listener.onDownloadProgress(totalRead, outer.delegate.contentLength(), bytesRead == -1);
        return bytesRead;
    }
}
