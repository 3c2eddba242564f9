/*
 * Keeps the confirm field's clear button and the submit button of SettingPasswordActivity in step
 * with the confirm field's text, and reads the password field for the rule that both fields must
 * be filled.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.syrovel.jjy.utils.EmptyChecker;

class ConfirmPasswordWatcher implements TextWatcher {

    final SettingPasswordActivity activity;

    ConfirmPasswordWatcher(SettingPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit. A non-empty confirm field shows its clear button, but submit is
        // enabled only when the password field also has text. Emptying the confirm field always
        // hides the button and disables submit, whatever the password field holds.
        if (!EmptyChecker.isEmpty(s.toString())) {
            activity.clearConfirmButton.setVisibility(View.VISIBLE);
            // 两个密码框都不为空 才可以进入下一步，否则不行
            if (!EmptyChecker.isEmpty(activity.passwordEdit.getText().toString())) {
                activity.submitButton.setClickable(true);
                activity.submitButton.setBackgroundResource(2130837779);
            }
        } else {
            activity.clearConfirmButton.setVisibility(View.INVISIBLE);
            activity.submitButton.setClickable(false);
            activity.submitButton.setBackgroundResource(2130837683);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
