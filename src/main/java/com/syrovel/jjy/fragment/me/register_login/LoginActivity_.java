/*
 * Binds LoginActivity's view fields through the AndroidAnnotations notifier. onCreate installs
 * this instance's OnViewChangedNotifier while the superclass runs, then restores the previous one
 * and sets the layout. Each setContentView overload notifies listeners, and that call reaches
 * onViewChanged, which looks up every field by id and then runs initViews. As a result, initViews
 * runs again after every setContentView call, and superclass code that touches the views during
 * super.onCreate sees null fields.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrovel.jjy.view.LayoutConfig;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@LayoutConfig(layout=2131099872)
public final class LoginActivity_ extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects this activity as its listener; it is the global notifier only while super.onCreate
     * runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void injectAnnotations(Bundle savedInstanceState)
    {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * initViews is called only after all seven fields are assigned, because it attaches listeners
     * to each of them.
     */
    @Override
    public void onViewChanged(HasViews hasviews)
    {
        passwordEdit = (EditText)hasviews.findViewById(2131558664);
        registerButton = (Button)hasviews.findViewById(2131558668);
        loginButton = (Button)hasviews.findViewById(2131558666);
        clearPasswordButton = (ImageButton)hasviews.findViewById(2131558665);
        usernameEdit = (EditText)hasviews.findViewById(2131558661);
        forgotPasswordText = (TextView)hasviews.findViewById(2131558667);
        clearUsernameButton = (ImageButton)hasviews.findViewById(2131558662);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The swap brackets injection and super.onCreate so that registrations go to this
        // instance's notifier; restoring the previous notifier afterwards leaves the global state
        // as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after onCreate triggers onViewChanged, which binds the fields and
        // runs initViews.
        setContentView(2130903089);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Listeners are notified only after the view is set, so findViewById searches the new
        // hierarchy.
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
