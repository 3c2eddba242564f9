/*
 * Callback for RefundDataActivity's refund-list request: a success hands the raw body to the
 * host's onOrdersLoaded, and an error runs no code here.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

class RefundDataCallback implements RequestCallback {
    final RefundDataActivity host;

    RefundDataCallback(RefundDataActivity host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
    }

    @Override
    public void onSuccess(String responseString) {
        host.onOrdersLoaded(responseString);
    }

}
