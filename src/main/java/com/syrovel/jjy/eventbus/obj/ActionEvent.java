/*
 * Carries only the action name; the response body itself travels in ResponseHolder.body.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * Response to an address request; action names the request ("get_address", "add_address", ...).
 */
public class ActionEvent extends RequestEvent {

    public String action;
}
