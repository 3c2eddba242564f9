/*
 * Holds one region's string id and name; it is Serializable so lists of it can be serialized, and
 * toString prints both fields.
 */
package com.syrovel.jjy.entity;

import java.io.Serializable;

public class Cityinfo implements Serializable{
	private String id;
	private String city_name;
	public String getCity_name() {
		return city_name;
	}
	public String getId() {
		return id;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setId(String id) {
		this.id = id;
	}
	@Override
	public String toString() {
		return "Cityinfo [id=" + this.id + ", city_name=" + this.city_name + "]";
	}
}
