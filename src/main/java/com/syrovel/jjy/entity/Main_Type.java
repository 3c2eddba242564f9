/*
 * Category list response. retcode says whether categories can be used, and each entry gives an id,
 * a name and an image reference.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * Sub-categories of one home category; only retcode "0" carries categories.
 */
public class Main_Type {

    /**
     * This is text, so compare it with equals("0") rather than with ==.
     */
    private String retcode;
    private List<CategoriesEntity> categories;

    public String getRetcode() {
        return retcode;
    }

    public List<CategoriesEntity> getCategories() {
        return categories;
    }

    public static class CategoriesEntity {
        private int cat_id;
        private String cat_name;
        private String cat_img;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCat_img() {
            return cat_img;
        }
    }
}
