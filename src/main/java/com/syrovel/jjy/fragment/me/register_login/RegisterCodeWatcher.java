/*
 * TextWatcher for the code field of RegisterActivity. It shows clearCodeButton while the field
 * holds text and hides it when the field is empty.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class RegisterCodeWatcher implements TextWatcher {

    final RegisterActivity activity;

    RegisterCodeWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the button's space, so the field's layout does not
        // shift as text appears or is cleared.
        activity.clearCodeButton.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
