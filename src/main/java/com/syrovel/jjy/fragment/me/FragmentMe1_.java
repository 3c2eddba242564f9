/*
 * Supplies FragmentMe1's view and its binding. onCreateView inflates a fixed layout when the
 * parent returns none, and onViewCreated fires the notifier. onViewChanged then looks up the three
 * views and calls init. findViewById searches the held content view, and onCreate's notifier swap
 * registers this fragment as a listener only while its own notifier is current.
 */
package com.syrovel.jjy.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.shop.R;

public final class FragmentMe1_
    extends FragmentMe1
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so every lookup
        // returns null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // All three lookups finish before init, which uses the two buttons.
        loginButton = ((Button) hasViews.findViewById(R.id.tv_login));
        avatar = ((ImageView) hasViews.findViewById(R.id.image_head));
        registerButton = ((Button) hasViews.findViewById(R.id.tv_register));
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view returned by the parent takes precedence. The fixed layout is inflated only when
        // the parent gives null, and it is not attached, since the fragment manager adds it to the
        // container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(2130903173, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent teardown, so lookups made after this point return null.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the parent's onViewCreated means binding and init run on every
        // onViewCreated call.
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

}
