/*
 * Binds RegisterActivity's seven view fields by id through the AndroidAnnotations notifier, then
 * calls initViews. onCreate makes this instance's notifier current only while super.onCreate runs,
 * restores the previous one, and sets the layout. Each setContentView overload then triggers
 * onViewChanged, so binding and initViews happen after every call.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.syrovel.jjy.view.LayoutConfig;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@LayoutConfig(layout=2131099903)
public final class RegisterActivity_ extends RegisterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its only listener once injectAnnotations has run.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Must run while onViewChangedNotifier_ is the current notifier, which onCreate ensures.
     */
    private void injectAnnotations(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The ids bound here are the ones RegisterActivity.onClick switches on; all fields are set
     * before initViews binds listeners to them.
     */
    @Override
    public void onViewChanged(HasViews hasViews)
    {
        phoneEdit = (EditText)hasViews.findViewById(2131558758);
        codeEdit = (EditText)hasViews.findViewById(2131558760);
        nextButton = (Button)hasViews.findViewById(2131558666);
        clearPhoneButton = (ImageButton)hasViews.findViewById(2131558662);
        clearCodeButton = (ImageButton)hasViews.findViewById(2131558761);
        codeButton = (Button)hasViews.findViewById(2131558762);
        agreeCheckBox = (CheckBox)hasViews.findViewById(2131558763);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Swapping the notifier around super.onCreate routes the registration to this instance and
        // restores the previous global notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after onCreate is what first triggers onViewChanged.
        setContentView(2130903105);
    }

    /**
     * Every overload notifies only after super has set the view, so findViewById sees the new
     * hierarchy.
     */
    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
