/*
 * Each entry holds only goods_name. ecsGoods stays null unless the parser fills it.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * Goods names suggested while typing a search.
 */
public class SearchBeanList {

    private List<EcsGoodsEntity> ecsGoods;

    public List<EcsGoodsEntity> getEcsGoods() {
        return ecsGoods;
    }

    public static class EcsGoodsEntity {
        private String goods_name;

        public String getGoods_name() {
            return goods_name;
        }
    }
}
