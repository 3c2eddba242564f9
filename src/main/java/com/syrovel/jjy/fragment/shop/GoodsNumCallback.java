/*
 * Completes a quantity-change request. On either outcome it first makes the tapped view clickable
 * again, then hands the error, or the body text and row position, to FragmentShop2.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class GoodsNumCallback implements Callback {
    final GoodsItemClickListener owner;
    final View view;
    final int position;

    GoodsNumCallback(GoodsItemClickListener owner, View view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // Re-enabling comes before the handler on both paths, so the button is usable again even
        // if the handler throws.
        view.setClickable(true);
        owner.shop.onModifyFailed(view, e);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        view.setClickable(true);
        owner.shop.onQuantityResult(view, response.body().string(), position);
    }
}
