package com.syrovel.jjy.eventbus.obj;

/**
 * Holds the body of the last response, read by the page that receives the matching event.
 */
public class LogBuilderHolder {

    public static StringBuilder log = new StringBuilder();
}
