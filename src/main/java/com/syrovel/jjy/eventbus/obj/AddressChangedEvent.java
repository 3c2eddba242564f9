package com.syrovel.jjy.eventbus.obj;

/**
 * The address list changed; pages showing the address reload.
 */
public class AddressChangedEvent {
}
