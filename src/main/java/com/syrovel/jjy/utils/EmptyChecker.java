/*
 * Null or zero length counts as empty; whitespace-only text does not.
 */
package com.syrovel.jjy.utils;

public class EmptyChecker {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
