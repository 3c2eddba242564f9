/*
 * Stores a username and a password, each behind a fixed prefix and an underscore, and the getters
 * return the text after the first underscore.
 */
package com.syrovel.jjy.entity;

import java.io.Serializable;

public class Data implements Serializable {

	private String username;
	private String pwd;
	private boolean isNull = false;
	// Stored values carry this prefix; the getters strip it again

	private String Pre = "Dae";

	public String getPwd() {
		// Splits at the first underscore only, so setPwd("a_b") stores "Dae_a_b" and this returns
		// "a_b". It throws NullPointerException when no setter has run or after setNull.
		String[] i = pwd.split("_", 2);
		return i.length > 1 ? i[1] : "";
	}

	public String getUsername() {
		String[] i = username.split("_", 2);
		return i.length > 1 ? i[1] : "";
	}

	public boolean isNull() {
		return isNull;
	}

	public void setIsNull(boolean isNull) {
		this.isNull = isNull;
	}

	/**
	 * Clears both values and raises the flag, so both getters throw until the values are set
	 * again.
	 */
	public void setNull() {
		this.isNull = true;
		this.username = null;
		this.pwd = null;

	}

	public void setPwd(String pwd) {
		this.pwd = this.Pre + "_" + pwd;
	}

	public void setUsername(String username) {
		this.username = this.Pre + "_" + username;
	}

}
