/*
 * Captures an activity, a view and an IOException, and when run passes the view and error to
 * superModifyFailure, so the failure can be delivered later by whatever runs it.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

import java.io.IOException;

class ModifyFailureRunnable implements Runnable {
    final MyShopActivity_ activity;
    final View view;
    final IOException error;

    ModifyFailureRunnable(MyShopActivity_ activity, View view, IOException error) {
        this.activity = activity;
        this.view = view;
        this.error = error;
    }

    @Override
    public void run() {
        this.activity.superModifyFailure(this.view, this.error);
    }
}
