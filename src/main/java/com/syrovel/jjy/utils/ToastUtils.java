/*
 * Keeps one static Toast built on the application context and reuses it; cancel drops it so that
 * the next show builds a fresh one.
 */
package com.syrovel.jjy.utils;

import android.widget.Toast;

import com.shop.MyApplication;

/**
 * One toast at a time: a new text replaces the one on screen.
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(String text) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            // Only the text changes; the existing Toast is shown again.
            toast.setText(text);
        }
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
