/*
 * Subclass that binds views for GoosdsManagerShopActivity in the AndroidAnnotations style.
 * onCreate swaps in its own OnViewChangedNotifier while the superclass's onCreate runs, registers
 * this activity as a listener, then restores the previous notifier and sets the layout. Each
 * setContentView overload notifies listeners, which reaches onViewChanged; that looks up the
 * recycler view and starts initViews.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.view.LayoutConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@LayoutConfig(gravity = 2131099866)
public final class GoosdsManagerShopActivity_
        extends GoosdsManagerShopActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this notifier installed, registerOnViewChangedListener in init_ attaches this
        // activity to onViewChangedNotifier_; the previous notifier is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so the notification that starts initViews comes after the
        // superclass's onCreate has finished.
        setContentView(2130903086);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView ensures the views exist when onViewChanged looks
        // them up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned before initViews, which uses it straight away.
        recyclerView = ((EasyRecyclerView) hasViews.findViewById(R.id.service_recycler_view));
        initViews();
    }

}
