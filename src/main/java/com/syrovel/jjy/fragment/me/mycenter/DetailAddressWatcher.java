/*
 * TextWatcher for the detail address field of AddAddressActivity. On every change it sets the hint
 * and the clear icon to opposite visibilities, so exactly one of them shows.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Detail address field: the hint shows while it is empty, the clear icon once it has text.
 */
class DetailAddressWatcher implements TextWatcher {

    final AddAddressActivity activity;

    DetailAddressWatcher(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty counts both null and zero-length text as empty, so deleting the last
        // character brings the hint back at once.
        boolean empty = TextUtils.isEmpty(s);
        activity.hintText.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.clearIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
