package com.syrovel.jjy.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class PayLogger {
    private static final String TAG = "PayLogger";
    private static final PayLogger instance = new PayLogger();

    public static PayLogger getInstance() {
        return instance;
    }

    public void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
