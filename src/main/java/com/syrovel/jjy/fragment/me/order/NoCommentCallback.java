/*
 * Request callback for the to-be-reviewed orders page: a successful body goes to the host
 * fragment's parseOrders, and a failure switches the host's recyclerView to its empty view.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

class NoCommentCallback implements RequestCallback {
    final PageFragment_Order_NoComment host;

    NoCommentCallback(PageFragment_Order_NoComment host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
        // A failure still calls recyclerView.showEmpty(), and no parsing happens.
        host.recyclerView.showEmpty();
    }

    @Override
    public void onSuccess(String responseString) {
        host.parseOrders(responseString);
    }
}
