/*
 * Reports the result of the select-all request started by Shop2CheckAllListener to FragmentShop2.
 * An IO error goes to onCartRequestFailed, and a reply goes to onCartRefreshed as the full body
 * string.
 */
package com.syrovel.jjy.fragment.shop;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class Shop2CheckAllCallback implements Callback {
    final Shop2CheckAllListener owner;

    Shop2CheckAllCallback(Shop2CheckAllListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        owner.shop.onCartRequestFailed(e);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        owner.shop.onCartRefreshed(response.body().string());
    }
}
