/*
 * A plain getter/setter container for a paged result: code and retcode strings, page and pageSize
 * kept as strings, a double sum, and two lists, one of service point records and one of comment
 * records. Nothing is parceled or validated. Each setter stores its argument as given, so every
 * field is null or zero until it is set. A list getter returns the same instance that was stored,
 * so a caller that changes the returned list changes this object's state.
 */
package com.syrovel.jjy.entity;

import java.util.List;

public class Goods_ServerCenter {

	private String code;
	private String retcode;
	/**
	 * page and pageSize are strings, not numbers. A caller doing paging arithmetic has to parse
	 * them and deal with a null or non-numeric value itself.
	 */
	private String page;
	private String pageSize;
	private double sum;
	private List<EcsGoodsServicesEntity> ecsGoodsServices;
	private List<EcsCommentsEntity> ecsComments;

	public String getCode() {
		return code;
	}

	public List<EcsCommentsEntity> getEcsComments() {
		return ecsComments;
	}

	public List<EcsGoodsServicesEntity> getEcsGoodsServices() {
		return ecsGoodsServices;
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

	public void setCode(String code) {
		this.code = code;
	}

	public void setEcsComments(List<EcsCommentsEntity> ecsComments) {
		this.ecsComments = ecsComments;
	}

	public void setEcsGoodsServices(List<EcsGoodsServicesEntity> ecsGoodsServices) {
		this.ecsGoodsServices = ecsGoodsServices;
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
	 * A service point record: an id and name, an int count, a coordinate pair, an address string,
	 * contact strings, and four int region codes. Fields and accessors are interleaved, so some
	 * fields are declared after the getters that read them, which Java allows for instance fields.
	 */
	public static class EcsGoodsServicesEntity {

		private int service_id;
		private String service_name;
		/**
		 * Latitude and longitude are raw doubles with no range check. A record that was never set
		 * keeps 0.0 for both, and that is a real coordinate, so an unset location can't be told
		 * apart from that point by value alone.
		 */
		private double latitude;
		private double longitude;
		private int num;
		private String address;

		public String getAddress() {
			return address;
		}

		/**
		 * 电话
		 */
		private String tel;
		/**
		 * 联系人
		 */
		private String contacts;

		public void setAddress(String address) {
			this.address = address;
		}

		public String getContacts() {
			return contacts;
		}

		public int getNum() {
			return num;
		}

		public String getService_name() {
			return service_name;
		}

		public String getTel() {
			return tel;
		}

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		public int getService_id() {
			return service_id;
		}

		public void setContacts(String contacts) {
			this.contacts = contacts;
		}

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public void setService_id(int service_id) {
			this.service_id = service_id;
		}

		public void setService_name(String service_name) {
			this.service_name = service_name;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}

		/**
		 * country and the three region fields below are int codes, not names, and each reads as 0
		 * until set.
		 */
		private int country;

		public int getCountry() {
			return country;
		}

		public int getProvince() {
			return province;
		}

		public int getCity() {
			return city;
		}

		public int getRegion() {
			return region;
		}

		/**
		 * 省
		 */
		private int province;
		/**
		 * 市
		 */
		private int city;
		/**
		 * 具体的街位置
		 */
		private int region;

		public void setCity(int city) {
			this.city = city;
		}

		public void setCountry(int country) {
			this.country = country;
		}

		public void setProvince(int province) {
			this.province = province;
		}

		public void setRegion(int region) {
			this.region = region;
		}

	}

	/**
	 * A comment record with plain accessors and no checks. Its numeric fields are ints except the
	 * two time fields, and each one stays 0 until its setter runs.
	 */
	public static class EcsCommentsEntity {
		private String action_ip;
		private int bad;
		private int comment_id;
		private String eval_img;
		private int id_value;
		private int service;
		private int status;
		private int user_id;
		/**
		 * add_time and action_time are longs, so values past the int range fit. This class does
		 * not fix their unit.
		 */
		private long add_time;
		private long action_time;
		/**
		 * 用户邮箱
		 */
		private String email;

		/**
		 * Ip定位
		 */
		private String ip_address;

		public String getIp_address() {
			return ip_address;
		}

		public void setIp_address(String ip_address) {
			this.ip_address = ip_address;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getEmail() {
			return email;
		}

		/**
		 * 评论级别
		 */
		private int comment_rank;
		/**
		 * 评论为商品类型
		 */
		private int comment_type;

		private String content;

		private String user_name;

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		/**
		 * 顶级评论
		 */
		private int parent_id;

		public int getDescribes() {
			return describes;
		}

		public void setDescribes(int describes) {
			this.describes = describes;
		}

		/**
		 * describes, delivery and well are each declared just after their own accessors. Like bad
		 * and comment_rank, each is a separate int, and no combined value is computed from them
		 * here.
		 */
		private int describes;

		public int getDelivery() {
			return delivery;
		}

		public void setDelivery(int delivery) {
			this.delivery = delivery;
		}

		private int delivery;

		public int getWell() {
			return well;
		}

		public void setWell(int well) {
			this.well = well;
		}

		private int well;

		public String getAction_ip() {
			return action_ip;
		}

		public int getBad() {
			return bad;
		}

		public int getComment_id() {
			return comment_id;
		}

		public String getEval_img() {
			return eval_img;
		}

		public int getId_value() {
			return id_value;
		}

		public int getService() {
			return service;
		}

		public int getStatus() {
			return status;
		}

		public int getUser_id() {
			return user_id;
		}

		public long getAdd_time() {
			return add_time;
		}

		public void setAdd_time(long add_time) {
			this.add_time = add_time;
		}

		public long getAction_time() {
			return action_time;
		}

		public void setAction_time(long action_time) {
			this.action_time = action_time;
		}

		public int getComment_rank() {
			return comment_rank;
		}

		public int getComment_type() {
			return comment_type;
		}

		public String getContent() {
			return content;
		}

		public int getParent_id() {
			return parent_id;
		}

		public void setAction_ip(String action_ip) {
			this.action_ip = action_ip;
		}

		public void setBad(int bad) {
			this.bad = bad;
		}

		public void setComment_id(int comment_id) {
			this.comment_id = comment_id;
		}

		public void setEval_img(String eval_img) {
			this.eval_img = eval_img;
		}

		public void setId_value(int id_value) {
			this.id_value = id_value;
		}

		public void setService(int service) {
			this.service = service;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setUser_id(int user_id) {
			this.user_id = user_id;
		}

		public void setComment_rank(int comment_rank) {
			this.comment_rank = comment_rank;
		}

		public void setComment_type(int comment_type) {
			this.comment_type = comment_type;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setParent_id(int parent_id) {
			this.parent_id = parent_id;
		}

	}



}
