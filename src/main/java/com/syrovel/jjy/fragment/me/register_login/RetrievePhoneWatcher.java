/*
 * TextWatcher for the phone field of RetrievePasswordActivity. It shows clearPhoneButton while the
 * field holds text and hides it when the field is empty.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class RetrievePhoneWatcher implements TextWatcher {

    final RetrievePasswordActivity activity;

    RetrievePhoneWatcher(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the button's space, so the field's layout does not
        // shift as text appears or is cleared.
        activity.clearPhoneButton.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
