/*
 * Plain message with two public fields; DeliveryCheckCallback reads the first two region names as
 * province and city.
 */
package com.syrovel.jjy.eventbus.obj;

import java.util.List;

/**
 * A picked address: regionNames holds the province, city and district names, detailAddress the rest.
 */
public class AddressPickedEvent {

    public List<String> regionNames;

    public String detailAddress;
}
