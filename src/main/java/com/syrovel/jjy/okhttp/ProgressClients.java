/*
 * Returns a clone of the client with a network interceptor that reports download progress to
 * listener. The interceptor is added only to the clone.
 */
package com.syrovel.jjy.okhttp;

import com.squareup.okhttp.OkHttpClient;

public class ProgressClients {
    public static OkHttpClient addProgressInterceptor(OkHttpClient client,
                                                      DownloadListener listener) {
        OkHttpClient clone = client.clone();
        clone.networkInterceptors().add(new ProgressInterceptor(listener));
        return clone;
    }
}
