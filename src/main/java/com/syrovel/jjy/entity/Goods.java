/*
 * Parcelable line item used for carts and orders. Parcel data carries no field names, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. Booleans
 * travel as one byte, 1 for true. CREATOR rebuilds instances through that constructor. Mutable
 * state beyond the public fields is limited to goods_number and isChoose, which are the only
 * fields with setters.
 */
package com.syrovel.jjy.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cart row or order line. Read and written through its public fields; the accessors serve
 * the cart page. Every field travels through the parcel, in declaration order.
 */
public class Goods implements Parcelable {

    public int rec_id;
    public int goods_id;
    public String goods_name;
    public String goods_img;
    public int goods_number;
    public double goods_price;
    public double shop_price;
    public boolean isChoose;
    public int seller_id;
    public boolean is_shipping;
    public int shipping_id;
    public String goods_sn;
    public int start;
    public String returnstatus;
    public String deliverystatus;
    public String receivingstate;
    public String paystatus;
    public String code;

    public Goods() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both methods, or every later field is read from the wrong offset.
     */
    protected Goods(Parcel in) {
        rec_id = in.readInt();
        goods_id = in.readInt();
        goods_name = in.readString();
        goods_img = in.readString();
        goods_number = in.readInt();
        goods_price = in.readDouble();
        shop_price = in.readDouble();
        // Any non-zero byte counts as true.
        isChoose = in.readByte() != 0;
        seller_id = in.readInt();
        is_shipping = in.readByte() != 0;
        shipping_id = in.readInt();
        goods_sn = in.readString();
        start = in.readInt();
        returnstatus = in.readString();
        deliverystatus = in.readString();
        receivingstate = in.readString();
        paystatus = in.readString();
        code = in.readString();
    }

    /**
     * Android finds this through the fixed name CREATOR when unparcelling, so the name cannot
     * change.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            // The array's elements start as null.
            return new Goods[size];
        }
    };

    public int getGoods_id() {
        return goods_id;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(int goods_number) {
        this.goods_number = goods_number;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public boolean getIs_shipping() {
        return is_shipping;
    }

    public int getShipping_id() {
        return shipping_id;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString and readString carry null through unchanged.
        dest.writeInt(rec_id);
        dest.writeInt(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_img);
        dest.writeInt(goods_number);
        dest.writeDouble(goods_price);
        dest.writeDouble(shop_price);
        dest.writeByte((byte) (isChoose ? 1 : 0));
        dest.writeInt(seller_id);
        dest.writeByte((byte) (is_shipping ? 1 : 0));
        dest.writeInt(shipping_id);
        dest.writeString(goods_sn);
        dest.writeInt(start);
        dest.writeString(returnstatus);
        dest.writeString(deliverystatus);
        dest.writeString(receivingstate);
        dest.writeString(paystatus);
        dest.writeString(code);
    }
}
