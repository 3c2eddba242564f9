/*
 * Converts between dp and pixels using the display density; dp2px and dip2px are aliases of
 * dpToPx.
 */
package com.syrovel.jjy.utils;

import android.content.Context;

/**
 * dp/px 转换
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 truncates to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, int px) {
        // Same rounding in reverse: 100 px at density 3 is 33.3, plus 0.5 truncates to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
