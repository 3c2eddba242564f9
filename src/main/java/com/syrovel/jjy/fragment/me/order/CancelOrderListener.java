/*
 * Positive-button handler of the cancel-order confirmation dialog. On click it posts the order id
 * as form field order_id to the cancel endpoint, and hands the reply to a CancelOrderCallback that
 * reads this listener's holder and orderId back.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.DialogInterface;

import com.syrovel.jjy.okhttp.HttpManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

class CancelOrderListener implements DialogInterface.OnClickListener {

    final OrderViewHolder holder;
    final String orderId;

    CancelOrderListener(OrderViewHolder holder, String orderId) {
        this.holder = holder;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RequestBody body = new FormEncodingBuilder().add("order_id", orderId).build();
        Request request = new Request.Builder()
                .tag(this)
                .post(body)
                .url("http://203.0.113.10:8080/shop_pc/orderInfo_setCancelOrder.action").build();
        // The cast assumes the row is hosted by a MyOrderActivity; any other context throws
        // ClassCastException.
        HttpManager.execute((MyOrderActivity) holder.itemView.getContext(), request, new CancelOrderCallback(this));
    }


}
