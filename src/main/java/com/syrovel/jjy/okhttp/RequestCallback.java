/*
 * Receives a call's outcome from ActivityCallback on the UI thread: either the body text, or the
 * request and its exception.
 */
package com.syrovel.jjy.okhttp;

import com.squareup.okhttp.Request;

import java.io.IOException;

/**
 * 用于在处理请求回调的时候，隐藏进度条。
 */

public interface RequestCallback {
    public abstract void onSuccess(String json);

    public abstract void onError(Request request, IOException e);
}
