/*
 * Captures a view and an IOException so that a call to FragmentShop2_'s onSelectFailed can be
 * deferred until the Runnable is run.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import java.io.IOException;

class Shop2ShowErrorRunnable implements Runnable {
    final FragmentShop2_ owner;
    final View view;
    final IOException error;

    Shop2ShowErrorRunnable(FragmentShop2_ owner, View view, IOException error) {
        this.owner = owner;
        this.view = view;
        this.error = error;
    }

    @Override
    public void run() {
        owner.onSelectFailed(view, error);
    }
}
