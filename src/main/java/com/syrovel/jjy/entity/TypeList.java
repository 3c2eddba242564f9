/*
 * Two-level category model. The outer list holds named types, and each type's inner list holds
 * sub-categories that reuse every field of Main_Type.CategoriesEntity.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * All categories: each named type with its list of sub-categories.
 */
public class TypeList {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String name;
        /**
         * Uses the same field name as the outer class but holds sub-categories; each level's
         * getList returns its own field.
         */
        private List<List1Entity> list;

        public String getName() {
            return name;
        }

        public List<List1Entity> getList() {
            return list;
        }

        /** The same fields as a home sub-category. */
        public static class List1Entity extends Main_Type.CategoriesEntity {
        }
    }
}
