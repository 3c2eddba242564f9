/*
 * Wires CustomActivity to the AndroidAnnotations view-change notifier. During onCreate it installs
 * its own notifier so that init_ registers this activity as a listener, then puts the previous
 * notifier back. Every setContentView variant calls the parent and then notifies, so onViewChanged
 * runs initViews each time a layout is set.
 */
package com.syrovel.jjy.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.syrovel.jjy.view.LayoutConfig;

@LayoutConfig(resId = 2131099856) public  final class CustomActivity_
    extends CustomActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in before init_ and restoring it after super.onCreate confines the
        // registration to this instance's notifier. Any notifier that was current before is left
        // as it was.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers notifyViewChanged, which is what runs initViews. The
        // chat views exist only from this point on.
        setContentView(2130903073);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

}
