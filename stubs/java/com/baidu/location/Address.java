// Stand-in for com.baidu.location.Address (Baidu location SDK): the street part of a location's address.
package com.baidu.location;

public class Address {
    /**
     * Only the street parts here; Baidu's Address also holds country, province, city and district.
     */
    public final String street;
    public final String streetNumber;

    public Address(String street, String streetNumber) {
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
