/*
 * Callback for the refund-reasons request: a successful body is handed to ReFundActivity's
 * parseReasons, and a network error runs no code here.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

class RefundCallback implements RequestCallback {
    final ReFundActivity host;

    RefundCallback(ReFundActivity host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
    }

    @Override
    public void onSuccess(String responseString) {
        host.parseReasons(responseString);
    }
}
