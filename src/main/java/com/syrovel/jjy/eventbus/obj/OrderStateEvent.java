/*
 * pageId stays null until set; this one public field is the whole payload.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * Finishes the page whose pageId equals this one.
 */
public class OrderStateEvent {

    public String pageId;
}
