/*
 * A wrapper whose single list is read directly as a field; there is no getter.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * One page of orders; orderForms is null when there are no (more) orders.
 */
public class OrderList {
    public List<OrderBean> orderForms;
}
