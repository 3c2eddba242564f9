/*
 * Holds a name and a phone number as public strings for Java serialization.
 */
package com.syrovel.jjy.entity;

import java.io.Serializable;

public class ContactBean implements Serializable {

	private static final long serialVersionUID = -1122731453548397282L;

	public String telphone;
	public String name;

	public ContactBean() {
	}

	/**
	 * Takes the name first and the phone second, the reverse of the field order.
	 */
	public ContactBean(String name, String telphone) {
		this.telphone = telphone;
		this.name = name;

	}

	@Override
	public String toString() {
		return "ContactBean [mobile=" + telphone + ", name=" + name + "]";
	}
}
