package com.syrovel.jjy.eventbus.obj;

/**
 * Tab/page switch request for MainActivity.
 */
public class PageEvent {
}
