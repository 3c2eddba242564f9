/*
 * Holds only the action string, with no copy of the updated profile data.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * The user's profile was updated; action is "update_head".
 */
public class HeadUpdatedEvent {

    public String action;
}
