/*
 * Icon click handler that submits a sign-in only while the activity is not already marked as
 * signed.
 */
package com.syrovel.jjy.fragment.me;

import android.view.View;

class SignClickListener implements View.OnClickListener {
    final SignActivity activity;

    SignClickListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!activity.isSigned)
        activity.signIn();
    }
}
