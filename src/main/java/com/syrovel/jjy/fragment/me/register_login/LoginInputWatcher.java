/*
 * Reacts to edits of LoginActivity's username field. It toggles the username clear button and
 * enables the login button, marked by its text colour, only while both username and password are
 * non-empty. LoginPasswordWatcher does the same from the password side, so the field edited last
 * decides the button state.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class LoginInputWatcher implements TextWatcher {

    final LoginActivity activity;

    LoginInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Visibility changes only on a transition, so typing further characters while text is
        // present leaves the button alone.
        if (!TextUtils.isEmpty(s) && activity.clearUsernameButton.getVisibility() == View.INVISIBLE) {
            activity.clearUsernameButton.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(s) && activity.clearUsernameButton.getVisibility() == View.VISIBLE) {
            activity.clearUsernameButton.setVisibility(View.INVISIBLE);
        }

        // The isClickable checks make colour and clickability change together once per transition.
        // For example, the first username character with a filled password enables the button, and
        // later characters do nothing.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
            if (!activity.loginButton.isClickable()) {
                activity.loginButton.setTextColor(activity.getResources().getColor(2131427450));
                activity.loginButton.setClickable(true);
            }
        } else {
            if (activity.loginButton.isClickable()) {
                activity.loginButton.setTextColor(activity.getResources().getColor(2131427340));
                activity.loginButton.setClickable(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
