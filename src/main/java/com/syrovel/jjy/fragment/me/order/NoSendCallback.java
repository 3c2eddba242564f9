package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

/**
 * Request callback for the unshipped orders page: a successful response body goes to the host
 * fragment's parseOrderList, and a network error runs no code here.
 */
class NoSendCallback implements RequestCallback {
    final PageFragment_Order_NoSend host;

    NoSendCallback(PageFragment_Order_NoSend host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
    }

    @Override
    public void onSuccess(String responseString) {
        host.parseOrderList(responseString);
    }
}
