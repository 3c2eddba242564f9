/*
 * Delivers a failed request and its exception to the ActivityCallback's RequestCallback.onError.
 * ActivityCallback posts it with runOnUiThread, so onError runs on the UI thread.
 */
package com.syrovel.jjy.okhttp;

import com.squareup.okhttp.Request;

import java.io.IOException;

class FailureRunnable implements Runnable {
    final ActivityCallback outer;
    final Request request;
    final IOException exception;

    FailureRunnable(ActivityCallback outer, Request request, IOException exception) {
        this.outer = outer;
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        outer.callback.onError(request, exception);
    }
}
