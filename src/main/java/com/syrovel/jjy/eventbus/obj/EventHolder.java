package com.syrovel.jjy.eventbus.obj;

/**
 * Shared event instances: the sender sets the field, then posts the instance or hands it to
 * HttpManager, which posts it back with the response in ResponseHolder.body.
 */
public class EventHolder {

    public static LoginEvent accountEvent = new LoginEvent();

    public static TokenEvent addressEvent = new TokenEvent();

    public static TokenEvent profileEvent = new TokenEvent();

    public static LoginEvent loginEvent = new LoginEvent();

    public static ActivityFinishEvent finishEvent = new ActivityFinishEvent();
}
