/*
 * Singleton that writes debug-level messages under one fixed log tag.
 */
package com.syrovel.jjy.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLogger {
    private static final String TAG = "DebugLogger";
    private static final DebugLogger instance = new DebugLogger();

    public static DebugLogger getInstance() {
        return instance;
    }

    public void log(String msg) {
        // String.valueOf turns a null message into the text null, which Log.d would otherwise
        // reject.
        Log.d(TAG, String.valueOf(msg));
    }
}
