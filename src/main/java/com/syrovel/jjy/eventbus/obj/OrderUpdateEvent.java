package com.syrovel.jjy.eventbus.obj;

/**
 * An order was updated after a refund request; the order detail reloads.
 */
public class OrderUpdateEvent {
}
