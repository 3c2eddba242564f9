/*
 * Completes a select request for one cart row. It passes the IO error, or the response body text
 * and the row position, to FragmentShop2's select handlers.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class GoodsStartCallback implements Callback {
    final GoodsItemClickListener owner;
    final View view;
    final int position;

    GoodsStartCallback(GoodsItemClickListener owner, View view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        owner.shop.onSelectFailed(view, e);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // The body is read fully into a string and passed along with the view and position, so the
        // handler can update that one row.
        owner.shop.onSelectResult(view, response.body().string(), position);
    }
}
