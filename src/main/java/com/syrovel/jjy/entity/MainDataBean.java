/*
 * Bundles a payload of two code strings, a version record, a version string, a double sum and five
 * lists of ads, goods, categories, subject scenes and scenarios, and moves it through an Android
 * Parcel. The version record is itself Parcelable and goes through writeParcelable and
 * readParcelable. The five lists go through writeList and readList, which write each element as a
 * Serializable object, so the list element classes implement Serializable instead of Parcelable.
 * writeToParcel and the Parcel constructor have to keep the same field order. The element classes
 * are plain data holders with accessors or public fields.
 */
package com.syrovel.jjy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainDataBean implements Parcelable {

    private String retcode;
    private String code;
    private EcsVersionEntity ecsVersion;
    private String version;
    private double sum;
    /**
     * On a bean made with the no-arg constructor these lists stay null until their setters run.
     */
    private List<EcsAdsEntity> ecsAds;
    private List<GoodsEntity> goods;
    private List<EcsCategoriesEntity> ecsCategories;
    private List<EcsSubjectScenesEntity> ecsSubjectScenes;
    private List<EcsScenariosEntity> ecsScenarios;

    public MainDataBean () {
    }

    /**
     * Reads retcode, code, the version record, the version string, sum, then ads, goods,
     * categories, scenarios and subject scenes. Scenarios come before subject scenes both here and
     * in writeToParcel, unlike the field declarations. Moving one list read without its matching
     * write makes readList put elements of the wrong type into each list.
     */
    protected MainDataBean(Parcel in) {
        retcode = in.readString();
        code = in.readString();
        // readParcelable returns null when writeParcelable was given a null version record, so
        // ecsVersion can be null after unparceling. The class loader lets the platform find
        // EcsVersionEntity's CREATOR.
        ecsVersion = in.readParcelable(EcsVersionEntity.class.getClassLoader());
        version = in.readString();
        sum = in.readDouble();
        // Each list is created here before readList fills it, so after unparceling the lists are
        // non-null, though possibly empty. The elements are Serializable, read back with the
        // app's class loader.
        ecsAds = new ArrayList<EcsAdsEntity>();
        in.readList(ecsAds, EcsAdsEntity.class.getClassLoader());
        goods = new ArrayList<GoodsEntity>();
        in.readList(goods, GoodsEntity.class.getClassLoader());
        ecsCategories = new ArrayList<EcsCategoriesEntity>();
        in.readList(ecsCategories, EcsCategoriesEntity.class.getClassLoader());
        ecsScenarios = new ArrayList<EcsScenariosEntity>();
        in.readList(ecsScenarios, EcsScenariosEntity.class.getClassLoader());
        ecsSubjectScenes = new ArrayList<EcsSubjectScenesEntity>();
        in.readList(ecsSubjectScenes, EcsSubjectScenesEntity.class.getClassLoader());
    }

    /**
     * Found by the exact name CREATOR when the platform unparcels, so it has to stay public,
     * static and named that way.
     */
    public static final Creator<MainDataBean> CREATOR = new Creator<MainDataBean>() {
        @Override
        public MainDataBean createFromParcel(Parcel in) {
            return new MainDataBean(in);
        }

        @Override
        public MainDataBean[] newArray(int size) {
            return new MainDataBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public List<EcsAdsEntity> getEcsAds() {
        return ecsAds;
    }

    public List<EcsCategoriesEntity> getEcsCategories() {
        return ecsCategories;
    }

    public List<EcsScenariosEntity> getEcsScenarios() {
        return ecsScenarios;
    }

    public List<EcsSubjectScenesEntity> getEcsSubjectScenes() {
        return ecsSubjectScenes;
    }

    public EcsVersionEntity getEcsVersion() {
        return ecsVersion;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public String getRetcode() {
        return retcode;
    }

    public double getSum() {
        return sum;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEcsAds(List<EcsAdsEntity> ecsAds) {
        this.ecsAds = ecsAds;
    }

    public void setEcsCategories(List<EcsCategoriesEntity> ecsCategories) {
        this.ecsCategories = ecsCategories;
    }

    public void setEcsScenarios(List<EcsScenariosEntity> ecsScenarios) {
        this.ecsScenarios = ecsScenarios;
    }

    public void setEcsSubjectScenes(List<EcsSubjectScenesEntity> ecsSubjectScenes) {
        this.ecsSubjectScenes = ecsSubjectScenes;
    }

    public void setEcsVersion(EcsVersionEntity ecsVersion) {
        this.ecsVersion = ecsVersion;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returning 0 declares that no file descriptors are in the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the version record's class name before its fields. writeList
     * records, for each element, a type tag, the class name and the serialized bytes, so the
     * parcel grows with every list element and every nested object inside it. A null list is
     * written as length -1, which readList treats as no elements.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(retcode);
        dest.writeString(code);
        // Flags 0 passes no write flags to EcsVersionEntity.writeToParcel, which does not read
        // them.
        dest.writeParcelable(ecsVersion, 0);
        dest.writeString(version);
        dest.writeDouble(sum);
        dest.writeList(ecsAds);
        dest.writeList(goods);
        dest.writeList(ecsCategories);
        dest.writeList(ecsScenarios);
        dest.writeList(ecsSubjectScenes);
    }

    /**
     * A version record of one int and one string, written in that order. It is the only nested
     * class here that is Parcelable instead of Serializable.
     */
    public static class EcsVersionEntity implements Parcelable {

        private int versionnumber;
        private String versionaddress;

        public EcsVersionEntity() {
        }

        /**
         * Reads the int before the string, matching writeToParcel. Swapping either side misreads
         * both fields.
         */
        protected EcsVersionEntity(Parcel in) {
            versionnumber = in.readInt();
            versionaddress = in.readString();
        }

        public static final Creator<EcsVersionEntity> CREATOR = new Creator<EcsVersionEntity>() {
            @Override
            public EcsVersionEntity createFromParcel(Parcel in) {
                return new EcsVersionEntity(in);
            }

            @Override
            public EcsVersionEntity[] newArray(int size) {
                return new EcsVersionEntity[size];
            }
        };

        public String getVersionaddress() {
            return versionaddress;
        }

        public int getVersionnumber() {
            return versionnumber;
        }

        public void setVersionaddress(String versionaddress) {
            this.versionaddress = versionaddress;
        }

        public void setVersionnumber(int versionnumber) {
            this.versionnumber = versionnumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(versionnumber);
            dest.writeString(versionaddress);
        }
    }

    /**
     * An ad record carried through Java serialization inside the parcel. All its fields are
     * primitives or strings, so serializing it pulls in no other objects. Because no
     * serialVersionUID is declared, the runtime derives one from the class shape, and adding or
     * removing a field changes it.
     */
    public static class EcsAdsEntity implements Serializable {

        private int ad_id;
        private int position_id;
        private int media_type;
        private String ad_name;
        private String ad_link;
        private String link_man;
        private String link_email;
        private String link_phone;
        private int click_count;
        private int enabled;
        /**
         * start_time and end_time are ints, so they only hold values within the int range, and
         * this class does not set their unit.
         */
        private int start_time;
        private int end_time;
        private String ad_code;

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }

        public int getAd_id() {
            return ad_id;
        }

        public String getAd_link() {
            return ad_link;
        }

        public String getAd_name() {
            return ad_name;
        }

        public int getClick_count() {
            return click_count;
        }

        public int getEnabled() {
            return enabled;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getLink_email() {
            return link_email;
        }

        public String getLink_man() {
            return link_man;
        }

        public String getLink_phone() {
            return link_phone;
        }

        public int getMedia_type() {
            return media_type;
        }

        public int getPosition_id() {
            return position_id;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public void setClick_count(int click_count) {
            this.click_count = click_count;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setLink_email(String link_email) {
            this.link_email = link_email;
        }

        public void setLink_man(String link_man) {
            this.link_man = link_man;
        }

        public void setLink_phone(String link_phone) {
            this.link_phone = link_phone;
        }

        public void setMedia_type(int media_type) {
            this.media_type = media_type;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }
    }

    /**
     * A category record. sort_order, show_in_nav and is_show are booleans, and their getters keep
     * the field name after the is prefix, giving isSort_order, isShow_in_nav and isIs_show.
     */
    public static class EcsCategoriesEntity implements Serializable {

        private int cat_id;
        private String cat_name;
        private String keywords;
        private String cat_desc;
        private int parent_id;
        private boolean sort_order;
        private String template_file;
        private String measure_unit;
        private boolean show_in_nav;
        private String style;
        private boolean is_show;
        private int grade;
        private String filter_attr;

        public String getCat_desc() {
            return cat_desc;
        }

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getFilter_attr() {
            return filter_attr;
        }

        public int getGrade() {
            return grade;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getMeasure_unit() {
            return measure_unit;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getStyle() {
            return style;
        }

        public String getTemplate_file() {
            return template_file;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public boolean isShow_in_nav() {
            return show_in_nav;
        }

        public boolean isSort_order() {
            return sort_order;
        }

        public void setCat_desc(String cat_desc) {
            this.cat_desc = cat_desc;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setFilter_attr(String filter_attr) {
            this.filter_attr = filter_attr;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setMeasure_unit(String measure_unit) {
            this.measure_unit = measure_unit;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setShow_in_nav(boolean show_in_nav) {
            this.show_in_nav = show_in_nav;
        }

        public void setSort_order(boolean sort_order) {
            this.sort_order = sort_order;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTemplate_file(String template_file) {
            this.template_file = template_file;
        }
    }

    /**
     * A goods record with an id, a name, a double price and an image string. The price is a binary
     * double, so a value such as 0.1 is not stored exactly, and sums of prices can show rounding
     * in the last digits.
     */
    public static class GoodsEntity implements Serializable {

        private int goods_id;
        private String goods_name;
        private double shop_price;
        private String original_img;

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

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }
    }

    /**
     * A subject group with public fields and no accessors. Its ecsScenes list is serialized along
     * with it when the enclosing bean is parceled, so the runtime list object must itself be
     * Serializable, as ArrayList is; otherwise writeList throws while writing.
     */
    public static class EcsSubjectScenesEntity implements Serializable {

        public int subject_id;
        public String subject_title;
        public List<EcsScenesEntity> ecsScenes;
    }

    /**
     * A scene record holding the subject_id of its group, its own scene_id and a picture string.
     * The subject_id repeats the group's id by value, and nothing here checks that the two agree.
     */
    public static class EcsScenesEntity implements Serializable {

        public int subject_id;
        public int scene_id;
        public String app_scene_pic;
    }

    /**
     * A scenario record with public fields, serialized whole inside the parcel like the other list
     * elements.
     */
    public static class EcsScenariosEntity implements Serializable {

        public int scenario_id;
        public String scenario_name;
        public String scenario_bg;
        public String scenario_logo;
    }
}
