/*
 * Request callback for the all-orders page: a successful response body is handed to the host
 * fragment's parseOrders, while a network error runs no code here.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

class AllOrdersCallback implements RequestCallback {
    final PageFragment_Order_All host;

    AllOrdersCallback(PageFragment_Order_All host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
    }

    @Override
    public void onSuccess(String responseString) {
        host.parseOrders(responseString);
    }
}
