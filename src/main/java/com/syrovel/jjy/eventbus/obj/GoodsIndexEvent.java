package com.syrovel.jjy.eventbus.obj;

/**
 * An order was cancelled; index is its position in the order list.
 */
public class GoodsIndexEvent {

    public int index;
}
