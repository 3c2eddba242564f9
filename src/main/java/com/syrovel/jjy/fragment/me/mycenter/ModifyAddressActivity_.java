/*
 * Subclass that runs initViews only once a layout is in place. onCreate swaps in its own
 * OnViewChangedNotifier, registers this activity while that notifier is current, restores the
 * previous notifier and then sets the address layout. Each setContentView overload calls
 * notifyViewChanged, which reaches onViewChanged and so initViews.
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

@LayoutConfig(title = R.string.modify_address_title)
public final class ModifyAddressActivity_
        extends ModifyAddressActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so it must happen between the two
        // replaceNotifier calls. Restoring the previous notifier leaves outer code with its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so initViews runs once the views exist and
        // findViewById can find them.
        setContentView(R.layout.activity_modify_address);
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

}
