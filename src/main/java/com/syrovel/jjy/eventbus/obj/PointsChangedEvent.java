package com.syrovel.jjy.eventbus.obj;

/**
 * The user's points changed after signing in; the Me tab shows the new count.
 */
public class PointsChangedEvent {
}
