/*
 * Receives the outcome of the login request. The progress dialog is closed either way, and only a
 * successful body is handed to LoginActivity.handleLoginResponse.
 */
package com.syrovel.jjy.fragment.me.register_login;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import java.io.IOException;

class LoginResponseCallback implements RequestCallback {

    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        // On a transport error nothing is passed to the activity.
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String response) {
        MessageDialog.dismissCurrent();
        activity.handleLoginResponse(response);
    }

}
