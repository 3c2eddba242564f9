package com.syrovel.jjy.okhttp;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body to report upload progress through UploadListener. Content type and length
 * come from the delegate, and the delegate's bytes pass through a ProgressSink that counts them.
 */
public class ProgressRequestBody extends RequestBody {
    //实际的待包装请求体
    private final RequestBody delegate;
    //进度回调接口
    final UploadListener listener;
    //包装完成的BufferedSink
    private BufferedSink bufferedSink;

    /**
     * 构造函数，赋值
     *
     * @param delegate 待包装的请求体
     * @param listener 回调接口
     */
    public ProgressRequestBody(RequestBody delegate, UploadListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * 重写调用实际的请求体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * 重写调用实际的请求体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    /*写入*/
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The counting sink is built anew on each write, so a repeated write goes to the sink it is
        // given and counts from zero. The flush afterwards pushes the last buffered bytes through
        // it, so the final progress report is made.
        //包装
        this.bufferedSink = Okio.buffer(wrapSink(sink));
        //写入
        delegate.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 包装完成的BufferedSink
     *
     * @param sink Sink
     * @return Sink
     */
    private Sink wrapSink(Sink sink) {
        return new ProgressSink(this,sink);
    }
}
