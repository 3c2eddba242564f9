/*
 * Routes the auto-login reply back to SplashActivity. A network error skips login and opens the
 * main screen directly, while a response body goes to handleLoginResult, which parses it and also
 * ends by opening the main screen.
 */
package com.shop;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.squareup.okhttp.Request;

import java.io.IOException;

class LoginResultCallback implements RequestCallback {
    final SplashActivity activity;

    LoginResultCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        activity.startMain();
    }

    @Override
    public void onSuccess(String s) {
        activity.handleLoginResult(s);
    }
}
