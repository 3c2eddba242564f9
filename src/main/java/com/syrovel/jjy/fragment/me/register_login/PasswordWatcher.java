/*
 * Tracks the first password field of SettingPasswordActivity and shows its clear button while it
 * has text. It never enables submit; that is left to ConfirmPasswordWatcher. So emptying this
 * field disables submit, but refilling it leaves submit off until the confirm field is edited
 * again.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.syrovel.jjy.utils.EmptyChecker;

class PasswordWatcher implements TextWatcher {

    final SettingPasswordActivity activity;

    PasswordWatcher(SettingPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!EmptyChecker.isEmpty(s.toString())) {
            activity.clearPasswordButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearPasswordButton.setVisibility(View.INVISIBLE);
            activity.submitButton.setClickable(false);
            activity.submitButton.setBackgroundResource(2130837683);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
