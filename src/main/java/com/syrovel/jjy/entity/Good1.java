/*
 * Holds four public int ids and one boolean flag, with no methods.
 */
package com.syrovel.jjy.entity;

public class Good1 {

	public int seller_id;

	public int rec_id;

	public int shipping_id;

	public boolean is_shipping;

	public int goods_id;
}
