package com.syrovel.jjy.eventbus.obj;

/**
 * The user's profile was updated; token is "update_head".
 */
public class HeadUpdatedEvent {

    public String token;
}
