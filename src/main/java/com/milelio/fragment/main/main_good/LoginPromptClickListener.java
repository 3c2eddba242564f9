/*
 * Sends the user from the goods list fragment to the login screen when the prompt view is tapped.
 * It builds a plain intent for LoginActivity_ and starts it through the host activity rather than
 * the fragment.
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;
import android.view.View;

import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;

/**
 * 登陆点击 *
 */
class LoginPromptClickListener implements View.OnClickListener {

    final Fragment_GoodAll fragment;

    LoginPromptClickListener(Fragment_GoodAll fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Started from the host activity; the fragment must be attached.
        Intent intent = new Intent(fragment.getActivity(), LoginActivity_.class);
        fragment.getActivity().startActivity(intent);
    }
}
