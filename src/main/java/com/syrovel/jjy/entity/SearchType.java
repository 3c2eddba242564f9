/*
 * Category search response. Its entries subclass SearchBean.EcsGoodsEntity, so code that accepts
 * that type also accepts these entries.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * Goods of a category search; retcode "0" means threeClassifications holds a page.
 */
public class SearchType {

    /**
     * This is text, so compare it with equals("0").
     */
    private String retcode;
    private List<ThreeClassificationsEntity> threeClassifications;

    public String getRetcode() {
        return retcode;
    }

    public List<ThreeClassificationsEntity> getThreeClassifications() {
        return threeClassifications;
    }

    /**
     * The same goods fields as a keyword result; original_img is a path on the shop host.
     */
    public static class ThreeClassificationsEntity extends SearchBean.EcsGoodsEntity {
    }
}
