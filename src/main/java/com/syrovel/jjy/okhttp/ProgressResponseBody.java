/*
 * Wraps a response body so that reading it reports progress. Type and length come from the wrapped
 * body. Its source is wrapped once in a ProgressSource, which calls the listener on each read.
 */
package com.syrovel.jjy.okhttp;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    //实际的待包装响应体
    final ResponseBody delegate;
    //进度回调接口
    final DownloadListener listener;
    //包装完成的BufferedSource
    private BufferedSource bufferedSource;

    /**
     * 构造函数，赋值
     *
     * @param delegate 待包装的响应体
     * @param listener 回调接口
     */
    public ProgressResponseBody(ResponseBody delegate, DownloadListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() throws IOException {
        // Can be -1 when the length is unknown; ProgressSource passes that value on to the
        // listener unchanged.
        return delegate.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() throws IOException {
        // The wrapped source is built on the first call and reused afterwards. Because of this,
        // the byte count continues across calls and the delegate's source is taken only once.
        if (bufferedSource == null) {
            //包装
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }

    /**
     * 包装
     *
     * @param source
     * @return
     */
    private Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }
}
