package com.syrovel.jjy.eventbus.obj;

/**
 * Asks the goods detail page to reload its cart count.
 */
public class CartRefreshEvent {
}
