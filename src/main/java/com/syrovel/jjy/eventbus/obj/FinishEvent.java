/*
 * Holds one public field, set by the sender before posting; no other data is carried.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * Finishes the page whose class name equals className.
 */
public class FinishEvent {

    public String className;
}
