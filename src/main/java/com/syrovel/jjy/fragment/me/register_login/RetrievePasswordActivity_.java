/*
 * Subclass of RetrievePasswordActivity that binds its view fields. onCreate installs its own
 * OnViewChangedNotifier while the parent's onCreate runs, then sets the layout. Every
 * setContentView overload notifies that notifier, whose registered listener is this activity, so
 * onViewChanged looks up the phone, code and button views and only then calls initViews. initViews
 * therefore always runs after the fields are assigned.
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

@LayoutConfig(gravity = 2131099904)
public final class RetrievePasswordActivity_ extends RetrievePasswordActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making injector the current notifier before initInjection means
        // registerOnViewChangedListener attaches this activity to it. The previous notifier is
        // restored once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The layout is set after the restore, but notifyViewChanged goes to the injector field
        // directly, so binding still reaches this activity.
        setContentView(2130903107);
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
        // All fields are assigned before initViews, which uses them; an id missing from the layout
        // leaves its field null.
        nextButton = (Button) hasViews.findViewById(R.id.next_button);
        codeEdit = (EditText) hasViews.findViewById(R.id.verify_code_input_edittext);
        phoneEdit = (EditText) hasViews.findViewById(R.id.phone_number_input_edittext);
        codeButton = (Button) hasViews.findViewById(R.id.verify_code_button);
        clearCodeButton = (ImageButton) hasViews.findViewById(R.id.clear_verify_code_button);
        clearPhoneButton = (ImageButton) hasViews.findViewById(R.id.clear_phone_number_button);
        initViews();
    }
}
