/*
 * Callback for the order submission from ConfirmOrderActivity. Either outcome first dismisses the
 * current MessageDialog. Only a success hands the body to the host's onOrderResponse; an error
 * does nothing further.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import java.io.IOException;

class OrderSubmitCallback implements RequestCallback {
    final ConfirmOrderActivity host;

    OrderSubmitCallback(ConfirmOrderActivity host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String responseString) {
        MessageDialog.dismissCurrent();
        host.onOrderResponse(responseString);
    }
}
