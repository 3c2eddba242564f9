/*
 * Read-only model for recommended goods. Each entry holds an id, name, shop price and image, all
 * set by the parser, since there are no setters.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * Goods recommended on an empty cart.
 */
public class MayBeLikeGood {

    /**
     * Not initialised here, so it stays null unless the parser fills it.
     */
    private List<GoodsEntity> goods;

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public static class GoodsEntity {
        private int goods_id;
        private String goods_name;
        private double shop_price;
        private String goods_img;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public double getShop_price() {
            return shop_price;
        }

        public String getGoods_img() {
            return goods_img;
        }
    }
}
