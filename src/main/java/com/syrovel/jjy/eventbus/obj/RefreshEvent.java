package com.syrovel.jjy.eventbus.obj;

/**
 * Posted after login; the goods detail page reloads.
 */
public class RefreshEvent {
}
