/*
 * Holds a list of EcsGoodsCollectsEntity entries, a return code and a double sum, each with one
 * getter and one setter. The list starts null rather than empty, so callers must check it before
 * iterating.
 */
package com.syrovel.jjy.entity;

import java.util.List;

public class CollectionBean {

	private List<EcsGoodsCollectsEntity> ecsGoodsCollects;
	private String retcode;
	private double sum;
	public List<EcsGoodsCollectsEntity> getEcsGoodsCollects() {
		return ecsGoodsCollects;
	}
	public String getRetcode() {
		return retcode;
	}
	public double getSum() {
		return sum;
	}
	public void setEcsGoodsCollects(List<EcsGoodsCollectsEntity> ecsGoodsCollects) {
		this.ecsGoodsCollects = ecsGoodsCollects;
	}
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}
	public void setSum(double sum) {
		this.sum = sum;
	}
	
	/**
	 * Has the same goods fields as BuniessGoodBean.EcsGoodsEntity, except that it carries rec_id
	 * instead of number.
	 */
	public static class EcsGoodsCollectsEntity {

		private String goods_brief;
		private int goods_id;
		private String goods_img;
		private String goods_name;
		/**
		 * This is a separate int from goods_id; nothing here ties the two together.
		 */
		private int rec_id;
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
		public int getRec_id() {
			return rec_id;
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
		public void setRec_id(int rec_id) {
			this.rec_id = rec_id;
		}
		public void setShop_price(double shop_price) {
			this.shop_price = shop_price;
		}
		
	}
	
}
