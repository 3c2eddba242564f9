package com.syrovel.jjy.eventbus.obj;

/**
 * Common type of the events that HttpManager.postWithTag and HttpManager.post send back once the response body is in ResponseHolder.body.
 */
public class RequestEvent {
}
