/*
 * Response model for the goods detail page. It holds top-level flags and counts, image groups with
 * price and name, a village address, supplier and click-count records, and a tree of specification
 * groups whose values have ids and surcharges. Private fields are reached through getters.
 * ecsSuppliers, ecsgd, praise and number are public and read directly. Only ecsZamb, isn,
 * collection, num and count have setters, so they are the only values this class lets callers
 * change.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * Goods detail. The flags ecsZamb (praised), location, housekeeper, isn (deliverable) and
 * collection (collected) are Strings where "0" means yes. goodsImgs is read at index 0.
 */
public class GoodsDetailBean {

    /**
     * There is no null or size check, so anyone reading index 0 needs a non-empty list.
     */
    private List<GoodsImgsEntity> goodsImgs;
    private String ecsZamb;
    private String location;
    private EcsVillageEntity ecsVillage;
    private String housekeeper;
    private String isn;
    private String collection;
    /**
     * num and count are text and have to be parsed before arithmetic.
     */
    private String num;
    private String youfei;
    private String count;
    private List<GoodsSpecificationsEntity> goodsSpecifications;
    /**
     * ecsSuppliers and ecsgd are read as fields; there are no getters for them.
     */
    public EcsSuppliersEntity ecsSuppliers;
    public EcsgdEntity ecsgd;
    public String praise;
    public String number;

    public List<GoodsImgsEntity> getGoodsImgs() {
        return goodsImgs;
    }

    public String getEcsZamb() {
        return ecsZamb;
    }

    public void setEcsZamb(String ecsZamb) {
        this.ecsZamb = ecsZamb;
    }

    public String getLocation() {
        return location;
    }

    public EcsVillageEntity getEcsVillage() {
        return ecsVillage;
    }

    public String getHousekeeper() {
        return housekeeper;
    }

    public String getIsn() {
        return isn;
    }

    public void setIsn(String isn) {
        this.isn = isn;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getYoufei() {
        return youfei;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<GoodsSpecificationsEntity> getGoodsSpecifications() {
        return goodsSpecifications;
    }

    /**
     * One image group. goodsImgForms holds the image URLs, alongside this group's shop_price and
     * goods_name.
     */
    public static class GoodsImgsEntity {
        private List<GoodsImgFormsEntity> goodsImgForms;
        private double shop_price;
        private String goods_name;

        public List<GoodsImgFormsEntity> getGoodsImgForms() {
            return goodsImgForms;
        }

        public double getShop_price() {
            return shop_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        /**
         * One image, given only as a URL string.
         */
        public static class GoodsImgFormsEntity {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }

    /**
     * Address parts as plain text, with no ids.
     */
    public static class EcsVillageEntity {
        private String province;
        private String city;
        private String district;
        private String vname;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getVname() {
            return vname;
        }
    }

    public static class EcsSuppliersEntity {
        public String suppliers_logo;
        public String suppliers_name;
    }

    /**
     * click_count is a plain int, with no range check.
     */
    public static class EcsgdEntity {
        public int click_count;
    }

    /**
     * A specification section: a goods_brief text plus its list of groups.
     */
    public static class GoodsSpecificationsEntity {
        private String goods_brief;
        private List<GoodsSpecificationsFormsEntity> goodsSpecificationsForms;

        public String getGoods_brief() {
            return goods_brief;
        }

        public List<GoodsSpecificationsFormsEntity> getGoodsSpecificationsForms() {
            return goodsSpecificationsForms;
        }

        /**
         * attr_type true marks a choosable specification.
         */
        public static class GoodsSpecificationsFormsEntity {
            private boolean attr_type;
            /**
             * The values offered in this group, each with its own attr_value, goods_attr_id and
             * attr_price.
             */
            private List<SpecisEntity> specis;

            public boolean isAttr_type() {
                return attr_type;
            }

            public List<SpecisEntity> getSpecis() {
                return specis;
            }

            /**
             * attr_price is the surcharge as integer text, "0" for none.
             */
            public static class SpecisEntity {
                private String attr_value;
                private int goods_attr_id;
                /**
                 * The surcharge is text, so it has to be parsed before adding; "0" parses to no
                 * change.
                 */
                private String attr_price;

                public String getAttr_value() {
                    return attr_value;
                }

                public int getGoods_attr_id() {
                    return goods_attr_id;
                }

                public String getAttr_price() {
                    return attr_price;
                }
            }
        }
    }
}
