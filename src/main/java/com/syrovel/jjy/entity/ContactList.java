/*
 * Groups a user id string with its ContactBean list; toString prints the list through each
 * ContactBean's toString.
 */
package com.syrovel.jjy.entity;

import java.util.List;

public class ContactList {
	public String user_id;
	public List<ContactBean> contacts_list;



	@Override
	public String toString() {
		return "ContactList{" +
				"user_id='" + user_id + '\'' +
				", contacts_list=" + contacts_list +
				'}';
	}
}
