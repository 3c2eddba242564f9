/*
 * Carries two strings, a double sum and a list of order records between Android components by
 * flattening itself into a Parcel. writeToParcel and the Parcel constructor work as a pair: the
 * constructor reads back exactly the fields writeToParcel wrote, in the same order. The nested
 * order record class follows the same pattern for each list element. The platform uses each
 * class's CREATOR field to rebuild instances from a parcel.
 */
package com.syrovel.jjy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryBean implements Parcelable {

    private String retcode;
    private String delivery;
    private double sum;

    /**
     * Null on a bean built with the no-arg constructor until setEcsOrderInfos runs; writeTypedList
     * carries a null list through the parcel as null rather than as an empty list.
     */
    private List<EcsOrderInfosEntity> ecsOrderInfos;

    public DeliveryBean() {
    }

    /**
     * Reads two strings, a double, then the typed list, in the order writeToParcel writes them.
     * Reordering either side without the other shifts every later read onto the wrong bytes, so
     * fields come back with wrong values or the read fails. A list written as null comes back as
     * null, and an empty list comes back empty.
     */
    protected DeliveryBean(Parcel in) {
        retcode = in.readString();
        delivery = in.readString();
        sum = in.readDouble();
        ecsOrderInfos = in.createTypedArrayList(EcsOrderInfosEntity.CREATOR);
    }

    /**
     * The platform looks this field up by the exact name CREATOR when unparceling, so it has to
     * stay public, static and named that way.
     */
    public static final Creator<DeliveryBean> CREATOR = new Creator<DeliveryBean>() {
        @Override
        public DeliveryBean createFromParcel(Parcel in) {
            return new DeliveryBean(in);
        }

        @Override
        public DeliveryBean[] newArray(int size) {
            return new DeliveryBean[size];
        }
    };

    public String getDelivery() {
        return delivery;
    }

    public List<EcsOrderInfosEntity> getEcsOrderInfos() {
        return ecsOrderInfos;
    }

    public String getRetcode() {
        return retcode;
    }

    public double getSum() {
        return sum;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setEcsOrderInfos(List<EcsOrderInfosEntity> ecsOrderInfos) {
        this.ecsOrderInfos = ecsOrderInfos;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    /**
     * Returning 0 declares that no file descriptors are among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes each element through that element's own writeToParcel, so the
     * constructor rebuilds every element with EcsOrderInfosEntity.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(retcode);
        dest.writeString(delivery);
        dest.writeDouble(sum);
        dest.writeTypedList(ecsOrderInfos);
    }

    /**
     * One order record in the list, parceled as three strings.
     */
    public static class EcsOrderInfosEntity implements Parcelable{
        private String pay_name;
        private String order_sn;
        private String add_time;

        public EcsOrderInfosEntity() {
        }

        /**
         * Reads order_sn, pay_name, add_time, the same order writeToParcel uses. That order
         * differs from the field declaration order, and only the parcel order has to match.
         */
        protected EcsOrderInfosEntity(Parcel in) {
            order_sn = in.readString();
            pay_name = in.readString();
            add_time = in.readString();
        }

        public static final Creator<EcsOrderInfosEntity> CREATOR = new Creator<EcsOrderInfosEntity>() {
            @Override
            public EcsOrderInfosEntity createFromParcel(Parcel in) {
                return new EcsOrderInfosEntity(in);
            }

            @Override
            public EcsOrderInfosEntity[] newArray(int size) {
                return new EcsOrderInfosEntity[size];
            }
        };

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(order_sn);
            dest.writeString(pay_name);
            dest.writeString(add_time);
        }
    }
}
