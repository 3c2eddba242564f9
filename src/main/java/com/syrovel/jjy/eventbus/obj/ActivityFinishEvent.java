package com.syrovel.jjy.eventbus.obj;

/**
 * Posted (as EventHolder.finishEvent) to close the register and password pages.
 */
public class ActivityFinishEvent {
}
