/*
 * Both fields are public and stay 0 and null until the sender sets them.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * An order was cancelled; index is its position in the list it was cancelled from, orderId the order.
 */
public class OrderCancelledEvent {

    public int index;
    public String orderId;
}
