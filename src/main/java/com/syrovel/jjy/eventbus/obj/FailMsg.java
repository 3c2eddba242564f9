/*
 * Carries just the error text; nothing in it says which request failed.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * A request failed; error holds the exception text.
 */
public class FailMsg {

    public String error;
}
