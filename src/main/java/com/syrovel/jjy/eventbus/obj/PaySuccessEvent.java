/*
 * Holds one public field, null until the sender sets source before posting.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * An order was placed or paid; source ("fragment" or "activity") names the cart page to reload.
 */
public class PaySuccessEvent {

    public String source;
}
