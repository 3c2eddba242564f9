/*
 * Binds the view fields of ReativeActivity. onCreate puts this object's notifier in place around
 * super.onCreate and registers this activity with it, then sets the layout. Every setContentView
 * variant fires that notifier, so onViewChanged looks up the status text and the button and then
 * runs initViews. Because of this order, the fields are filled only after a layout has been set.
 */
package com.syrovel.jjy.reativepro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.shop.R;

public final class ReativeActivity_
    extends ReativeActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one for a time, so that the registration in
        // injectDependencies and anything registered in super.onCreate attach to it; the previous
        // notifier is put back right after.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the global notifier has been restored and still triggers
        // binding, because the overrides below call onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_reative);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null if the layout lacks these ids, and initViews would then fail
        // when it calls setOnClickListener on actionButton.
        statusText = (TextView) hasViews.findViewById(R.id.tv_status);
        actionButton = (Button) hasViews.findViewById(R.id.btn_test);
        initViews();
    }

}
