// Stand-in for com.apkfuns.logutils.LogUtils (LogUtils library): hands each message on to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    public static boolean configAllowLog = true;
    public static String configTagPrefix = "";

    public static void d(Object message) {
        if (configAllowLog) {
            // Only String.valueOf here; LogUtils itself formats objects and adds call-site
            // details.
            Log.d(configTagPrefix + "LogUtils", String.valueOf(message));
        }
    }
}
