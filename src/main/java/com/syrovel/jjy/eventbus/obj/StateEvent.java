/*
 * Both fields are public; state starts at -1, so an event posted without setting it drops nothing.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * enabled switches MainActivity to its main tab; state is the goods id to drop from the
 * collection list, -1 for none.
 */
public class StateEvent {

    public boolean enabled;

    public int state = -1;
}
