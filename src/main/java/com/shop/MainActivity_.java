/*
 * Binds MainActivity's tab views and starts its setup through the AndroidAnnotations view-changed
 * mechanism. While super.onCreate runs, onCreate installs this activity's own notifier, registers
 * the activity as its listener and afterwards restores the previous notifier. The setContentView
 * call that follows fires notifyViewChanged, which calls onViewChanged to look up the radio group
 * and tabs and then runs initViews. Every setContentView overload sends this notification again,
 * so the views are bound afresh after each content change.
 */
package com.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.NestRadioGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@LayoutConfig(titleRes = 2131099837)
public final class MainActivity_ extends MainActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        meTab = (RadioButton) hasViews.findViewById(2131558673);
        shopTab = (RadioButton) hasViews.findViewById(2131558672);
        tabExtra = (RadioButton) hasViews.findViewById(2131558670);
        commTab = (RadioButton) hasViews.findViewById(2131558671);
        // All fields are bound before initViews runs, because initViews and the listeners it
        // installs use them.
        radioGroup = (NestRadioGroup) hasViews.findViewById(2131558641);
        mainTab = (RadioButton) hasViews.findViewById(2131558669);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        setContentView(2130903090);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK versions below 5 is a first, non-repeated back press routed to onBackPressed
        // here; the key event goes on to super in every case.
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }
}
