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
        private List<List1Entity> list;

        public String getName() {
            return name;
        }

        public List<List1Entity> getList() {
            return list;
        }

        public static class List1Entity {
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
}
