/*
 * Because currentUrl is static, every posted instance shares it, and the last value set wins.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * Posted after a payment. The page to refresh is named in the static currentUrl, set before
 * posting.
 */
public class CurrentUrlHolder {

    public static String currentUrl;
}
