package com.syrovel.jjy.eventbus.obj;

/**
 * Posted by MessageDialog; every open BaseActivity/BaseFragmentActivity goes back.
 */
public class DialogDismissEvent {
}
