/*
 * Each field is one static instance reused for every request of its kind, so a sender overwrites
 * the action left by the previous use. accountEvent and loginEvent are separate LoginEvent
 * objects, and addressEvent and profileEvent are separate ActionEvent objects.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * Shared event instances: the sender sets the field, then posts the instance or hands it to
 * HttpManager, which posts it back with the response in ResponseHolder.body.
 */
public class EventHolder {

    public static LoginEvent accountEvent = new LoginEvent();

    public static ActionEvent addressEvent = new ActionEvent();

    public static ActionEvent profileEvent = new ActionEvent();

    public static LoginEvent loginEvent = new LoginEvent();

    public static ActivityFinishEvent finishEvent = new ActivityFinishEvent();
}
