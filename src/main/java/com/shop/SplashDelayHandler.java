/*
 * Handler callback for SplashActivity's delayed message. Any message starts autoLogin, and
 * returning false lets the Handler's own handleMessage run as well.
 */
package com.shop;

import android.os.Handler;
import android.os.Message;

class SplashDelayHandler implements Handler.Callback {
    final SplashActivity activity;

    SplashDelayHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.autoLogin();
        return false;
    }
}
