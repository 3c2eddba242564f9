/*
 * Holds a contact name, phone, province, city and district codes with their names, a street
 * address and an int id, and can be passed between Android components as a Parcel or through Java
 * serialization. The Parcel constructor and writeToParcel must always handle the same ten fields
 * in the same order.
 */
package com.syrovel.jjy.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable, java.io.Serializable{
	
	public String consignee;
	public String mobile;
	public String province;
	public String province_name;
	public String city;
	public String city_name;
	public String district;
	public String district_name;
	public String address;
	public int address_id;
	
	public AddressBean() {}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them; if the orders drift apart,
	 * values land in the wrong fields and the final readInt reads the wrong bytes.
	 */
	protected AddressBean(Parcel in) {
		consignee = in.readString();
		mobile = in.readString();
		province = in.readString();
		province_name = in.readString();
		city = in.readString();
		city_name = in.readString();
		district = in.readString();
		district_name = in.readString();
		address = in.readString();
		address_id = in.readInt();
	}

	/**
	 * Android uses this to rebuild instances; newArray only allocates, so every slot starts null.
	 */
	public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
		@Override
		public AddressBean createFromParcel(Parcel in) {
			return new AddressBean(in);
		}

		@Override
		public AddressBean[] newArray(int size) {
			return new AddressBean[size];
		}
	};

	/**
	 * Returns 0 because no file descriptors or other special objects are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "AddressBean{" +
				"consignee='" + consignee + '\'' +
				", mobile='" + mobile + '\'' +
				", province='" + province + '\'' +
				", province_name='" + province_name + '\'' +
				", city='" + city + '\'' +
				", city_name='" + city_name + '\'' +
				", district='" + district + '\'' +
				", district_name='" + district_name + '\'' +
				", address='" + address + '\'' +
				", address_id=" + address_id +
				'}';
	}

	/**
	 * Writes nine strings and then the int id; a null string is written as null and read back as
	 * null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.consignee);
		dest.writeString(this.mobile);
		dest.writeString(this.province);
		dest.writeString(this.province_name);
		dest.writeString(this.city);
		dest.writeString(this.city_name);
		dest.writeString(this.district);
		dest.writeString(this.district_name);
		dest.writeString(this.address);
		dest.writeInt(this.address_id);
	}
}
