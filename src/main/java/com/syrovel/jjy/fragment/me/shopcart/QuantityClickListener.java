/*
 * Handles taps on the controls inside a cart row. Minus, plus, delete and select each post a form
 * request for that row's item. The replies go to ReduceCallback, IncreaseCallback, DeleteCallback
 * or CheckCallback, which pass them on to MyShopActivity. The tapped view is made unclickable
 * first, so further taps on it are ignored from that point.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.syrovel.jjy.okhttp.HttpManager;

class QuantityClickListener
        implements OnChildClickListener {
    final MyShopActivity activity;

    QuantityClickListener(MyShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildClick(View view, int position) {
        view.setClickable(false);
        // Minus, plus and select read user_id from MyApplication's userBean, so a user must be set
        // before these taps arrive.
        if (view.getId() == R.id.minus_image_view) {
            // A quantity of 1 or less cannot go lower, so the view is made clickable again and a
            // toast is shown instead of sending a request.
            if (this.activity.goodsItems.get(position).goods_number <= 1) {
                view.setClickable(true);
                ToastUtils.show("真的不能再减下去了");
            } else {
                // Sends the row's current goods_number, not the intended new one; e.g. a row at 3
                // posts goods_number=3 to the reduction action.
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("rec_id", this.activity.goodsItems.get(position).rec_id + "")
                        .add("goods_id", this.activity.goodsItems.get(position).goods_id + "")
                        .add("user_id", MyApplication.getInstance().userBean.getUser_id() + "")
                        .add("goods_number", this.activity.goodsItems.get(position).goods_number + "").build();
                HttpManager.enqueueSafely(
                        new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setReductionNum.action").post(requestBody).build(),
                        new ReduceCallback(this, view, position));
            }
        } else if (view.getId() == R.id.plus_image_view) {
            // Plus has no local limit and, like minus, sends the row's current quantity along with
            // rec_id, goods_id and user_id.
            RequestBody requestBody = new FormEncodingBuilder()
                    .add("rec_id", this.activity.goodsItems.get(position).rec_id + "")
                    .add("goods_id", this.activity.goodsItems.get(position).goods_id + "")
                    .add("user_id", MyApplication.getInstance().userBean.getUser_id() + "")
                    .add("goods_number", this.activity.goodsItems.get(position).goods_number + "")
                    .build();
            HttpManager.enqueueSafely(
                    new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setNum.action").post(requestBody).build(),
                    new IncreaseCallback(this, view, position));
        } else if (view.getId() == R.id.delete_image_view) {
            // Delete sends only rec_id, so this branch does not read userBean.
            RequestBody requestBody = new FormEncodingBuilder()
                    .add("rec_id", this.activity.goodsItems.get(position).rec_id + "")
                    .build();
            HttpManager.enqueueSafely(
                    new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_delShopping.action").post(requestBody).build(),
                    new DeleteCallback(this, view, position));
        } else if (view.getId() == R.id.select_image_view) {
            // Select sends rec_id and user_id only; the row's new chosen state comes from the
            // activity handling the reply.
            RequestBody requestBody = new FormEncodingBuilder()
                    .add("rec_id", this.activity.goodsItems.get(position).rec_id + "")
                    .add("user_id", MyApplication.getInstance().userBean.getUser_id() + "")
                    .build();
            HttpManager.enqueueSafely(
                    new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setStart.action").post(requestBody).build(),
                    new CheckCallback(this, view, position));
        }
    }
}
