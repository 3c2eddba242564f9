package com.syrovel.jjy.entity;

import java.util.List;

/**
 * Goods of a category search; retcode "0" means threeClassifications holds a page.
 */
public class SearchType {

    private String retcode;
    private List<ThreeClassificationsEntity> threeClassifications;

    public String getRetcode() {
        return retcode;
    }

    public List<ThreeClassificationsEntity> getThreeClassifications() {
        return threeClassifications;
    }

    /**
     * original_img is a path on the shop host.
     */
    public static class ThreeClassificationsEntity {
        private int goods_id;
        private String goods_name;
        private String original_img;
        private double shop_price;
        private String goods_brief;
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
