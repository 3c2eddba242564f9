/*
 * Binds the order screen's views and then runs MyOrderActivity.initViews. onCreate installs its
 * own OnViewChangedNotifier while init_ registers this activity as its listener, then restores the
 * previous notifier and sets the layout. Every setContentView overload then notifies the listener,
 * and onViewChanged finds the pager and tab views before it calls initViews.
 */
package com.syrovel.jjy.fragment.me.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.view.LayoutConfig;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@LayoutConfig(label = "我的订单")
public final class MyOrderActivity_
    extends MyOrderActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must surround init_, so the static register call lands on this
        // activity's notifier and not on whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so initViews runs only after the base activity's
        // own setup.
        setContentView(R.layout.activity_my_order);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are assigned before initViews runs, because initViews uses both of them.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.order_pager));
        tabLayout = ((SmartTabLayout) hasViews.findViewById(R.id.order_tab));
        initViews();
    }

}
