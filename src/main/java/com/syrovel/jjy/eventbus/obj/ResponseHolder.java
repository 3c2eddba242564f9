/*
 * A single static StringBuilder shared by all requests and pages; StringBuilder itself is not
 * synchronized.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * Holds the body of the last response, read by the page that receives the matching event.
 */
public class ResponseHolder {

    public static StringBuilder body = new StringBuilder();
}
