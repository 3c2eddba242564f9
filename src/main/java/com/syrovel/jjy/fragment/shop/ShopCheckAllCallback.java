/*
 * Delivers the outcome of ShopCheckAllListener's select-all request to FragmentShop. An IO failure
 * goes to onLoadFailure, and the fully read response body goes to onStatusResponse.
 */
package com.syrovel.jjy.fragment.shop;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class ShopCheckAllCallback implements Callback {
    final ShopCheckAllListener owner;

    ShopCheckAllCallback(ShopCheckAllListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        owner.shop.onLoadFailure(e);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        owner.shop.onStatusResponse(response.body().string());
    }
}
