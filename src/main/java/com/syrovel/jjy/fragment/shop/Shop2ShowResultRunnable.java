/*
 * Captures a view, response text and row position. When run, it passes them to FragmentShop2_'s
 * onDeleteResult, which defers that call until the Runnable executes.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

class Shop2ShowResultRunnable implements Runnable {
    final FragmentShop2_ owner;
    final View view;
    final String text;
    final int position;

    Shop2ShowResultRunnable(FragmentShop2_ owner, View view, String text, int position) {
        this.owner = owner;
        this.view = view;
        this.text = text;
        this.position = position;
    }

    @Override
    public void run() {
        owner.onDeleteResult(view, text, position);
    }
}
