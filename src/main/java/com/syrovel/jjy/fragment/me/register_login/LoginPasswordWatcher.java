/*
 * Mirrors LoginInputWatcher for LoginActivity's password field. It shows or hides the password
 * clear button and toggles the shared login button from this field's text plus the username
 * field's current text.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class LoginPasswordWatcher implements TextWatcher {

    final LoginActivity activity;

    LoginPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only when visibility would actually change, so repeated edits are no-ops.
        if (!TextUtils.isEmpty(s) && activity.clearPasswordButton.getVisibility() == View.INVISIBLE) {
            activity.clearPasswordButton.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(s) && activity.clearPasswordButton.getVisibility() == View.VISIBLE) {
            activity.clearPasswordButton.setVisibility(View.INVISIBLE);
        }

        // Both fields must be non-empty. The isClickable guard keeps colour and clickable state
        // changing as a pair, for example only once when the last empty field gets its first
        // character, and once more when either becomes empty again.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(activity.usernameEdit.getText().toString())) {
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
