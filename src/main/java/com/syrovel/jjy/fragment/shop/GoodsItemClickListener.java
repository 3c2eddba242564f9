/*
 * Turns taps inside a cart row into form-posted server requests. The tapped view's id picks one of
 * three requests: change quantity, delete or select. Each request has its own callback, which
 * reports back to FragmentShop2. Every branch reads shop.goodsList at the tapped position, so that
 * list must still hold the row when the tap arrives.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.OnItemClickListener;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

class GoodsItemClickListener implements OnItemClickListener {
    final FragmentShop2 shop;

    GoodsItemClickListener(FragmentShop2 shop) {
        this.shop = shop;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        // Blocks repeat taps while the request is pending. GoodsNumCallback sets the view
        // clickable again on either outcome.
        view.setClickable(false);
        Request request;
        RequestBody body;
        // The category icon and the add button send the same request. It carries the row's current
        // goods_number as a value, not a delta, so whatever the list holds at that moment is what
        // gets sent.
        if (view.getId() == R.id.category_icon || view.getId() == R.id.item_shoppingcart_btn_add) { // add num
            body = new FormEncodingBuilder()
                    .add("rec_id", "" + shop.goodsList.get(position).rec_id)
                    .add("goods_id", "" + shop.goodsList.get(position).goods_id)
                    .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                    .add("goods_number", "" + shop.goodsList.get(position).goods_number)
                    .build();
            request = new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setNum.action").post(body).build();
            HttpManager.enqueueSafely(request, new GoodsNumCallback(this, view, position));
        } else if (view.getId() == R.id.item_shoppingcart_btn_deleted) {  // delete
            // Deleting sends only rec_id, with no user_id.
            body = new FormEncodingBuilder()
                    .add("rec_id", "" + shop.goodsList.get(position).rec_id)
                    .build();
            request = new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_delShopping.action").post(body).build();
            HttpManager.enqueueSafely(request, new GoodsDeleteCallback(this, view, position));
        } else if (view.getId() == R.id.item_shoppingcart_cb) { // select
            // Selecting sends rec_id and user_id. No check state is included in the form.
            body = new FormEncodingBuilder()
                    .add("rec_id", "" + shop.goodsList.get(position).rec_id)
                    .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                    .build();
            request = new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setStart.action").post(body).build();
            HttpManager.enqueueSafely(request, new GoodsStartCallback(this, view, position));
        }
    }
}
