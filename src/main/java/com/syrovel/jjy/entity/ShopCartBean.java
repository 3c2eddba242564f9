/*
 * Plain holder for a cart response; all three fields are public and have no accessors, so nothing
 * here checks or fills them.
 */
package com.syrovel.jjy.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart: its rows and the user's addresses. retcode "1" means the user has no address.
 */
public class ShopCartBean {
    public String retcode;
    public List<Goods> cats;
    public ArrayList<AddressBean> adds;
}
