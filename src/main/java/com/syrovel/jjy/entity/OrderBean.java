/*
 * Order record read through public fields. getGoodsCount derives the piece total from goodslist
 * or, when that is null, from the single-goods fields, and caches it in goodsCount.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * One order. When goodslist is null the order has a single goods, described by the goods_* and
 * following fields. province_name, city_name and district_name are filled on the client.
 */
public class OrderBean {

    public int order_id;
    public String order_sn;
    public double order_amount;
    public int pay_status;
    public int shipping_status;
    public double shipping_fee;
    public String shipping_name;
    public String invoice_no;
    public long add_time;
    public List<Goods> goodslist;
    public String pay_name;
    public String consignee;
    public String mobile;
    public String province;
    public String province_name;
    public String city;
    public String city_name;
    public String district;
    public String district_name;
    public String address;
    public int sum;
    public double sum_price;
    public double goods_price;
    public int goods_id;
    public String goods_img;
    public String goods_name;
    public int goods_number;
    public String goods_sn;
    public int rec_id;
    public int start;
    public String returnstatus;
    public String deliverystatus;
    public String receivingstate;
    public String paystatus;
    public String code;
    /**
     * Only valid after getGoodsCount has run. A direct read before that gives 0 or a stale total.
     */
    public int goodsCount;

    /**
     * Sets goodsCount to the number of pieces in the order: the sum of goods_number over
     * goodslist, or goods_number for a single-goods order.
     */
    public int getGoodsCount() {
        if (goodslist == null) {
            goodsCount = goods_number;
        } else {
            goodsCount = 0;
            // For example, lines of 2 and 3 pieces give 5, and an empty list gives 0.
            for (int i = 0; i < goodslist.size(); i++) {
                goodsCount += goodslist.get(i).goods_number;
            }
        }
        return goodsCount;
    }
}
