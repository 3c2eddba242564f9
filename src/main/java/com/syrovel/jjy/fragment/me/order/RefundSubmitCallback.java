/*
 * Callback for refund submission: both outcomes return to ReFundActivity, a success with the raw
 * body to onSubmitResult and a failure with the exception message to onSubmitError.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

class RefundSubmitCallback implements RequestCallback {
    final ReFundActivity host;

    RefundSubmitCallback(ReFundActivity host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
        // IOException.getMessage can return null, so onSubmitError may be given null.
        host.onSubmitError(exception.getMessage());
    }

    @Override
    public void onSuccess(String responseString) {
        host.onSubmitResult(responseString);
    }
}
