/*
 * Holds a chosen id and name plus a list of Cityinfo entries.
 */
package com.syrovel.jjy.entity;

import java.util.ArrayList;
import java.util.List;

public class AddressLevelBean {
	public int check_id;
	public String check_name = "";
	public List<Cityinfo> list = new ArrayList<Cityinfo>();
	
}
