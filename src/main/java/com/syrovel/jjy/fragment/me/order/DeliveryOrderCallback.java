/*
 * Request callback for an order request sent from ConfirmOrderActivity. Both outcomes close the
 * current MessageDialog. Only a success passes the raw response text on to the activity's
 * onDeliveryResponse, which does the parsing.
 */
package com.syrovel.jjy.fragment.me.order;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import java.io.IOException;

/**
 * Handles the response to a cash-on-delivery order.
 */
class DeliveryOrderCallback implements RequestCallback {
    final ConfirmOrderActivity host;

    DeliveryOrderCallback(ConfirmOrderActivity host) {
        this.host = host;
    }

    @Override
    public void onError(Request request, IOException exception) {
        // The dialog is closed on both outcomes. A failure shows no message.
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String responseString) {
        MessageDialog.dismissCurrent();
        // The dialog is closed first, then the response goes to onDeliveryResponse.
        host.onDeliveryResponse(responseString);
    }
}
