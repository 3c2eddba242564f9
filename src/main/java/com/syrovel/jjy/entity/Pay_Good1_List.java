/*
 * Checkout body holding the user id, province, city and the Good1 lines. getLists returns the live
 * list, so additions land directly in the body that is sent.
 */
package com.syrovel.jjy.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout request body, sent as JSON. lists starts empty so callers can add to it directly.
 */
public class Pay_Good1_List {

    public int user_id;
    public String province;
    public String city;
    /**
     * Never null at construction; it is replaced only if a caller assigns the public field.
     */
    public List<Good1> lists = new ArrayList<Good1>();

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Good1> getLists() {
        return lists;
    }
}
