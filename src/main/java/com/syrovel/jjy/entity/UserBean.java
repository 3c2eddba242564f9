/*
 * Snapshot of the logged-in user, read through getters. Only pay_points can change after filling,
 * through its setter, and address is a public field with no accessors.
 */
package com.syrovel.jjy.entity;

import java.io.Serializable;

/**
 * The logged-in user, filled by Gson from the login response and kept with ObjectStorage, so it
 * is Serializable. sex is true for male.
 */
public class UserBean implements Serializable {

    private String retcode;
    private String token;
    private int user_id;
    private String user_name;
    private String image;
    /**
     * The only field with a setter, so local code can update the points count without replacing
     * the whole user object.
     */
    private int pay_points;
    private String h_coin;
    private boolean sex;
    private String birthday;
    private String mobile_phone;
    /**
     * Public and without accessors, unlike the other fields; because it is serialized with the
     * user, a non-null address also needs AddressBean to be Serializable for storage to succeed.
     */
    public AddressBean address;

    public String getRetcode() {
        return retcode;
    }

    public String getToken() {
        return token;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getImage() {
        return image;
    }

    public int getPay_points() {
        return pay_points;
    }

    public void setPay_points(int pay_points) {
        this.pay_points = pay_points;
    }

    public String getH_coin() {
        return h_coin;
    }

    public boolean isSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }
}
