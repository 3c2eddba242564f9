/*
 * Holds an IOException so that MyShopActivity_.superCheckFailure can be called with it later, on
 * whatever queue this runnable is posted to.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import java.io.IOException;

class CheckFailureRunnable implements Runnable {
    final MyShopActivity_ activity;
    final IOException error;

    CheckFailureRunnable(MyShopActivity_ activity, IOException error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        this.activity.superCheckFailure(this.error);
    }
}
