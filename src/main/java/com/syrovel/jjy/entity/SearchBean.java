/*
 * Keyword search response: retcode plus a page of goods entries. Each entry holds an id, name,
 * image URL, shop price, goods_brief and number. EcsGoodsEntity is public and static, so
 * SearchType extends it as its own entry type.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * One page of keyword search results; retcode "0" means ecsGoods holds a page.
 */
public class SearchBean {

    /**
     * This is text, so compare it with equals("0").
     */
    private String retcode;
    private List<EcsGoodsEntity> ecsGoods;

    public String getRetcode() {
        return retcode;
    }

    public List<EcsGoodsEntity> getEcsGoods() {
        return ecsGoods;
    }

    /**
     * original_img is a full URL.
     */
    public static class EcsGoodsEntity {
        private int goods_id;
        private String goods_name;
        private String original_img;
        private double shop_price;
        private String goods_brief;
        /**
         * A plain int; this class gives it no range.
         */
        private int number;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public double getShop_price() {
            return shop_price;
        }

        public String getGoods_brief() {
            return goods_brief;
        }

        public int getNumber() {
            return number;
        }
    }
}
