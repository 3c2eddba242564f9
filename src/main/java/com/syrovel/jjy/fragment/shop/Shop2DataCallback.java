/*
 * Handles the order-creation request for FragmentShop2. A failure closes the current message
 * dialog and goes to onOrderFailed. A success string goes to onOrderCreated.
 */
package com.syrovel.jjy.fragment.shop;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import java.io.IOException;

class Shop2DataCallback implements RequestCallback {
    final FragmentShop2 shop;

    Shop2DataCallback(FragmentShop2 shop) {
        this.shop = shop;
    }

    @Override
    public void onError(Request request, IOException e) {
        MessageDialog.dismissCurrent();
        shop.onOrderFailed(e);
    }

    @Override
    public void onSuccess(String response) {
        // The success path does not close the dialog at this point.
        shop.onOrderCreated(response);
    }
}
