/*
 * RecyclerView adapter over OrderBean rows. For every view type it creates an OrderViewHolder on
 * the item_order_list layout and passes it payTag.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.Context;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.entity.OrderBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OrderListAdapter extends RecyclerArrayAdapter<OrderBean> {

    /**
     * The status labels and payTag are static and mutable, so every adapter instance shares them.
     */
    public static String statusUnpaid = "待付款";
    public static String statusUnshipped = "待发货";
    public static String statusConfirmReceipt = "确认收货";
    public static String statusUnreviewed = "待评价";
    public static String payTag = "Order_Pay";

    public OrderListAdapter(Context context, String tag) {
        super(context);
        // The constructor overwrites the static payTag, so holders created later use the tag of
        // the most recently built adapter.
        payTag = tag;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent, R.layout.item_order_list, payTag);
    }

    /** Removes the order with that id, wherever it stands in this list. */
    void removeOrder(String orderId) {
        for (int i = 0; i < getCount(); i++) {
            // order_id is turned into a string before comparing, so an id of 42 matches "42". Only
            // the first match is removed.
            if ((getItem(i).order_id + "").equals(orderId)) {
                remove(getItem(i));
                return;
            }
        }
    }


}
