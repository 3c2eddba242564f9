/*
 * Deferred call that hands one stored text to superRefreshSuccess on the captured activity
 * whenever run is invoked.
 */
package com.syrovel.jjy.fragment.me.shopcart;

class RefreshSuccessRunnable implements Runnable {
    final MyShopActivity_ activity;
    final String text;

    RefreshSuccessRunnable(MyShopActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        this.activity.superRefreshSuccess(this.text);
    }
}
