package com.syrovel.jjy.eventbus.obj;

/**
 * Response to an address request; token names the request ("get_address", "add_address", ...).
 */
public class ActionEvent extends RequestEvent {

    public String token;
}
