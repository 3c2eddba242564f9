package com.syrovel.jjy.eventbus.obj;

/**
 * An order's status changed (receipt confirmed); order lists reload.
 */
public class OrderStatusEvent {
}
