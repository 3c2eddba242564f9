/*
 * Subclass of SettingPasswordActivity that fills its view fields from the layout. onCreate makes
 * its own OnViewChangedNotifier current while registering itself and running the parent's
 * onCreate, restores the previous notifier, then sets the layout. Each setContentView overload
 * calls notifyViewChanged, which runs onViewChanged here, so the password fields, clear buttons
 * and submit button are looked up before initViews wires their listeners and watchers.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.shop.R;
import com.syrovel.jjy.view.LayoutConfig;

@LayoutConfig(gravity = 2131099843)
public final class SettingPasswordActivity_ extends SettingPasswordActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current, so injector
        // must be swapped in first. The prior notifier returns once super.onCreate has finished.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout triggers onViewChanged through injector and so, in turn, initViews.
        setContentView(2130903110);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Views are bound before initViews, because the watchers and click listeners it attaches
        // need these fields. An id absent from the layout yields null.
        clearPasswordButton = (ImageButton) hasViews.findViewById(R.id.clear_password_button);
        submitButton = (Button) hasViews.findViewById(R.id.complete_button);
        confirmPasswordEdit = (EditText) hasViews.findViewById(R.id.password_confim_input_edittext);
        passwordEdit = (EditText) hasViews.findViewById(R.id.password_input_edittext);
        clearConfirmButton = (ImageButton) hasViews.findViewById(R.id.clear_password_confirm_button);
        initViews();
    }
}
