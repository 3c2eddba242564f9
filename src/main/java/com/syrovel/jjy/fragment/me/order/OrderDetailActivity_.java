/*
 * Subclass that sets the order-detail layout, binds every view field by id, and then hands control
 * to initViews. During onCreate it installs its own notifier so the registration in init_ goes to
 * this instance, and it restores the previous notifier afterwards. Each setContentView overload
 * calls notifyViewChanged, which leads to onViewChanged, so fields are assigned whenever a layout
 * is set.
 */
package com.syrovel.jjy.fragment.me.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.MyScrollVListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@LayoutConfig(gravity = 2131099895)
public final class OrderDetailActivity_
    extends OrderDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced, so it can be put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored. This call binds the views and so starts the detail
        // load through initViews.
        setContentView(R.layout.activity_order_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three overloads notify after the layout is set, so view binding follows any way of
     * setting content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Assigns every view field from the new layout and calls initViews last, because initViews
     * needs goodsListView and both buttons to be present.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        amountView = ((TextView) hasViews.findViewById(R.id.amountView));
        phoneView = ((TextView) hasViews.findViewById(R.id.phoneView));
        consigneeView = ((TextView) hasViews.findViewById(R.id.consigneeView));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.scrollView));
        logisticsLayout = ((LinearLayout) hasViews.findViewById(R.id.logisticsLayout));
        primaryButton = ((Button) hasViews.findViewById(R.id.primaryButton));
        freightView = ((TextView) hasViews.findViewById(R.id.freightView));
        orderSnView = ((TextView) hasViews.findViewById(R.id.orderSnView));
        shipAddressView = ((TextView) hasViews.findViewById(R.id.shipAddressView));
        secondaryButton = ((Button) hasViews.findViewById(R.id.secondaryButton));
        couponView = ((TextView) hasViews.findViewById(R.id.couponView));
        payTimeView = ((TextView) hasViews.findViewById(R.id.payTimeView));
        nameView = ((TextView) hasViews.findViewById(R.id.nameView));
        createTimeView = ((TextView) hasViews.findViewById(R.id.createTimeView));
        trackingLayout = ((LinearLayout) hasViews.findViewById(R.id.trackingLayout));
        statusView = ((TextView) hasViews.findViewById(R.id.statusView));
        goodsListView = ((MyScrollVListView) hasViews.findViewById(R.id.goods_listView));
        totalView = ((TextView) hasViews.findViewById(R.id.totalView));
        remarkView = ((TextView) hasViews.findViewById(R.id.remarkView));
        initViews();
    }

}
