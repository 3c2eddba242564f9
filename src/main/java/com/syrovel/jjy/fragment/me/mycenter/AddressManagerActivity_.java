/*
 * Subclass launched in place of AddressManagerActivity that delays initViews until a content view
 * exists. During onCreate it installs annotationHelper, registers itself with it, builds the
 * superclass, restores the earlier notifier and then sets the address-list layout. Each
 * setContentView overload notifies annotationHelper, which calls onViewChanged, so initViews runs
 * and the address load starts.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.view.LayoutConfig;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@LayoutConfig(R.string.title_address_manager)
public final class AddressManagerActivity_ extends AddressManagerActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Notifies the registered listeners once the content view is set.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    /**
     * Adds this activity to the notifier installed at call time, which during onCreate is
     * annotationHelper.
     */
    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Binds the views once the content view is available.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        initViews();
    }

    /**
     * Swaps in this activity's notifier while the superclass is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring here is harmless because the setContentView overloads call annotationHelper
        // directly rather than the installed notifier.
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        setContentView(R.layout.activity_addressmanager);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged((HasViews)this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged((HasViews)this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged((HasViews)this);
    }
}
