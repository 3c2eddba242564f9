/*
 * Holds a paged goods response: a list of EcsGoodsEntity items, page and pageSize as strings, a
 * return code and a double sum. Each field is private with one getter and one setter and no other
 * logic, so lists and strings stay null and numbers stay zero until set.
 */
package com.syrovel.jjy.entity;

import java.util.List;

public class BuniessGoodBean {

	private List<EcsGoodsEntity> ecsGoods;
	/**
	 * The element type is a wildcard, so callers must cast items themselves.
	 */
	private List<?> list;
	/**
	 * Paging values are strings, so arithmetic needs parsing first, and Integer.parseInt throws on
	 * null or non-numeric text.
	 */
	private String page;
	private String pageSize;
	private String retcode;
	private double sum;
	public List<EcsGoodsEntity> getEcsGoods() {
		return ecsGoods;
	}
	public List<?> getList() {
		return list;
	}
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getRetcode() {
		return retcode;
	}
	public double getSum() {
		return sum;
	}
	public void setEcsGoods(List<EcsGoodsEntity> ecsGoods) {
		this.ecsGoods = ecsGoods;
	}
	public void setList(List<?> list) {
		this.list = list;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}
	public void setSum(double sum) {
		this.sum = sum;
	}
	
	/**
	 * One goods item with int id and count, double price and string name, brief and image; none of
	 * the setters check their values.
	 */
	public static class EcsGoodsEntity {

		private String goods_brief;
		private int goods_id;
		private String goods_img;
		private String goods_name;
		private int number;
		private double shop_price;
		public String getGoods_brief() {
			return goods_brief;
		}
		public int getGoods_id() {
			return goods_id;
		}
		public String getGoods_img() {
			return goods_img;
		}
		public String getGoods_name() {
			return goods_name;
		}
		public int getNumber() {
			return number;
		}
		public double getShop_price() {
			return shop_price;
		}
		public void setGoods_brief(String goods_brief) {
			this.goods_brief = goods_brief;
		}
		public void setGoods_id(int goods_id) {
			this.goods_id = goods_id;
		}
		public void setGoods_img(String goods_img) {
			this.goods_img = goods_img;
		}
		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}
		public void setNumber(int number) {
			this.number = number;
		}
		public void setShop_price(double shop_price) {
			this.shop_price = shop_price;
		}
		
	}
	
}
