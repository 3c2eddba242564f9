/*
 * Read-only model of a scenario goods response. The outer list holds scene categories; each
 * category has an id, a name and its goods, and each goods gives an id and an image. Only getters
 * exist, so the private fields get their values from whatever fills them directly.
 */
package com.syrovel.jjy.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of one scenario, grouped by scene category. ecsScenarioGoods may be null for a scene.
 */
public class TypeGoodsBean {

    /**
     * Null until filled; getGoodsScenes returns this field itself rather than a copy.
     */
    private List<GoodsScenesEntity> goodsScenes;

    public List<GoodsScenesEntity> getGoodsScenes() {
        return goodsScenes;
    }

    public static class GoodsScenesEntity {
        private int sc_cat_id;
        private String sc_cat_name;
        private ArrayList<EcsScenarioGoodsEntity> ecsScenarioGoods;

        public int getSc_cat_id() {
            return sc_cat_id;
        }

        public String getSc_cat_name() {
            return sc_cat_name;
        }

        public ArrayList<EcsScenarioGoodsEntity> getEcsScenarioGoods() {
            return ecsScenarioGoods;
        }

        public static class EcsScenarioGoodsEntity {
            private int goods_id;
            private String goods_img;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }
        }
    }
}
