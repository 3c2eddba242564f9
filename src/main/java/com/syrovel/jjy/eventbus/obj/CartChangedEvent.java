package com.syrovel.jjy.eventbus.obj;

/**
 * The cart content changed; the cart tab reloads.
 */
public class CartChangedEvent {
}
