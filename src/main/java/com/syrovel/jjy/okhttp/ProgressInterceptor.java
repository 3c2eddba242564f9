/*
 * Network interceptor that wraps each response body in a ProgressResponseBody, so reading the body
 * reports progress to the listener.
 */
package com.syrovel.jjy.okhttp;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class ProgressInterceptor implements Interceptor {
    final DownloadListener listener;

    ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The request passes through unchanged. Only the response body is replaced; status and
        // headers are kept.
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), listener)).build();
    }
}
