package com.syrovel.jjy.eventbus.obj;

/**
 * Common type of the events HttpManager.postWithTag/post2 post back once the response body is in LogBuilderHolder.log.
 */
public class RequestEvent {
}
