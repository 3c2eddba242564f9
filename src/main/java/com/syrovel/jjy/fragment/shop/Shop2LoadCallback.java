/*
 * Finishes a cart load for FragmentShop2. Both outcomes close the current message dialog and stop
 * the pull-to-refresh spinner. After that, an error is only logged, while a successful body goes
 * to onCartLoaded.
 */
package com.syrovel.jjy.fragment.shop;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import java.io.IOException;

class Shop2LoadCallback implements RequestCallback {
    final FragmentShop2 shop;

    Shop2LoadCallback(FragmentShop2 shop) {
        this.shop = shop;
    }

    @Override
    public void onError(Request request, IOException e) {
        MessageDialog.dismissCurrent();
        shop.refreshLayout.setRefreshing(false);
        // Nothing is shown to the user on failure; only the exception message is logged.
        LogUtils.d(e.getMessage());
    }

    @Override
    public void onSuccess(String response) {
        MessageDialog.dismissCurrent();
        shop.refreshLayout.setRefreshing(false);
        shop.onCartLoaded(response);
    }
}
