/*
 * Rounds half up to two decimals on the exact binary value of x; e.g. 0.125 becomes 0.13.
 */
package com.syrovel.jjy.utils;

import java.math.BigDecimal;

public class NumberUtils {
    public static double roundTwoDecimals(double x) {
        return (new BigDecimal(x)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
