/*
 * Finishes a cart load for FragmentShop. Both outcomes close the current message dialog and
 * disable the cart RecyclerView. An error also stops the refresh spinner and logs the message. A
 * success shows the header and footer and passes the body to onCartLoaded.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import java.io.IOException;

class ShopLoadCallback implements RequestCallback {
    final FragmentShop shop;

    ShopLoadCallback(FragmentShop shop) {
        this.shop = shop;
    }

    @Override
    public void onError(Request request, IOException e) {
        MessageDialog.dismissCurrent();
        shop.refreshLayout.setRefreshing(false);
        shop.cartRecyclerView.setEnabled(false);
        LogUtils.d(e.getMessage());
    }

    @Override
    public void onSuccess(String response) {
        // Unlike the error path, success does not stop the refresh spinner at this point.
        MessageDialog.dismissCurrent();
        shop.cartRecyclerView.setEnabled(false);
        shop.footerLayout.setVisibility(View.VISIBLE);
        shop.headerLayout.setVisibility(View.VISIBLE);
        shop.onCartLoaded(response);
    }
}
