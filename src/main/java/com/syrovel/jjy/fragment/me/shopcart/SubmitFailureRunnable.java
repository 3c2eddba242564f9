/*
 * Captures an IOException and, when run, gives it to the activity's superSubmitFailure; unlike the
 * other failure runnables here, no view is carried.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import java.io.IOException;

class SubmitFailureRunnable implements Runnable {
    final MyShopActivity_ activity;
    final IOException error;

    SubmitFailureRunnable(MyShopActivity_ activity, IOException error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        this.activity.superSubmitFailure(this.error);
    }
}
