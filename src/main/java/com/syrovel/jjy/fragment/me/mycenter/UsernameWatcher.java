/*
 * TextWatcher for the name field of MyCenterActivity. Any change, including one made in code, sets
 * the activity's nameChanged flag.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * An edit of the user name marks it for the next save.
 */
class UsernameWatcher implements TextWatcher {

    final MyCenterActivity activity;

    UsernameWatcher(MyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This watcher only ever sets the flag to true. Typing the name back to its old value
        // still leaves it true.
        activity.nameChanged = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
