/*
 * Holds one paged comment response: two comment lists, ecsCommentFroms and ecsCommentFroms1,
 * paging strings, two code strings and a double sum. The two nested entity classes declare the
 * same twenty-four fields, except that action_time and add_time are int in EcsCommentFroms1Entity
 * and long in EcsCommentFromsEntity. Every class here is private fields with paired getters and
 * setters and no logic. Each value is what a setter last stored, and lists and strings stay null
 * until set.
 */
package com.syrovel.jjy.entity;

import java.util.List;

public class Comment_Deatail {

	/**
	 * code and retcode are separate strings; nothing here keeps them in agreement.
	 */
	private String code; 
	/**
	 * Holds items of the long-timestamp entity type, and stays null rather than empty until
	 * setEcsCommentFroms is called.
	 */
	private List<EcsCommentFromsEntity> ecsCommentFroms ;
	/**
	 * Holds items of the int-timestamp entity type. Copying a time from here into the other entity
	 * widens int to long without loss, but the reverse needs a narrowing cast.
	 */
	private List<EcsCommentFroms1Entity>ecsCommentFroms1;
	/**
	 * Like pageSize, this is a string, so arithmetic needs parsing first, and Integer.parseInt
	 * throws on null or non-numeric text.
	 */
	private String page; 
	private String pageSize;
	private String retcode;
	/**
	 * This is a double, so a whole count reads back as, for example, 12.0 and needs an explicit
	 * cast to become an int.
	 */
	private double sum; 
	public String getCode() {
		return code;
	}
	public List<EcsCommentFromsEntity> getEcsCommentFroms() {
		return ecsCommentFroms;
	}
	public List<EcsCommentFroms1Entity> getEcsCommentFroms1() {
		return ecsCommentFroms1;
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
	public void setEcsCommentFroms(List<EcsCommentFromsEntity> ecsCommentFroms) {
		this.ecsCommentFroms = ecsCommentFroms;
	}
	public void setEcsCommentFroms1(List<EcsCommentFroms1Entity> ecsCommentFroms1) {
		this.ecsCommentFroms1 = ecsCommentFroms1;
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
	 * A comment record whose two time fields are int. An int holds at most 2147483647, so a value
	 * such as 3000000000 does not fit here and needs the long-based EcsCommentFromsEntity.
	 */
	public static class EcsCommentFroms1Entity {

		private String action_ip;
		/**
		 * Both time values are int here; passing them to
		 * EcsCommentFromsEntity.setAction_time(long) or setAdd_time(long) widens them
		 * automatically.
		 */
		private int action_time;
		private int add_time;
		private String address;
		/**
		 * bad and well are independent ints; the class neither bounds them nor keeps them mutually
		 * exclusive.
		 */
		private int bad;
		private String city;
		private int comment_id;
		/**
		 * comment_rank, comment_type, delivery, describes and service are plain ints with no range
		 * check, so any value a setter receives is stored unchanged.
		 */
		private int comment_rank;
		private int comment_type;
		/**
		 * content and the other string fields get no default, so they stay null until a setter
		 * runs.
		 */
		private String content;
		private int delivery;
		private int describes;
		private String email;
		private String eval_img;
		/**
		 * id_value and parent_id are bare int references, and nothing here checks that they point
		 * at an existing record.
		 */
		private int id_value;
		private String image;
		private String ip_address;
		private int parent_id;
		private String province;
		private int service;
		/**
		 * status is stored without validation, and the class gives its values no meaning.
		 */
		private int status;
		private int user_id;
		private String user_name;
		private int well;
		public String getAction_ip() {
			return action_ip;
		}
		public int getAction_time() {
			return action_time;
		}
		public int getAdd_time() {
			return add_time;
		}
		public String getAddress() {
			return address;
		}
		public int getBad() {
			return bad;
		}
		public String getCity() {
			return city;
		}
		public int getComment_id() {
			return comment_id;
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
		public int getDelivery() {
			return delivery;
		}
		public int getDescribes() {
			return describes;
		}
		public String getEmail() {
			return email;
		}
		public String getEval_img() {
			return eval_img;
		}
		public int getId_value() {
			return id_value;
		}
		public String getImage() {
			return image;
		}
		public String getIp_address() {
			return ip_address;
		}
		public int getParent_id() {
			return parent_id;
		}
		public String getProvince() {
			return province;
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
		public String getUser_name() {
			return user_name;
		}
		public int getWell() {
			return well;
		}
		public void setAction_ip(String action_ip) {
			this.action_ip = action_ip;
		}
		public void setAction_time(int action_time) {
			this.action_time = action_time;
		}
		public void setAdd_time(int add_time) {
			this.add_time = add_time;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public void setBad(int bad) {
			this.bad = bad;
		}
		public void setCity(String city) {
			this.city = city;
		}
		public void setComment_id(int comment_id) {
			this.comment_id = comment_id;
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
		public void setDelivery(int delivery) {
			this.delivery = delivery;
		}
		public void setDescribes(int describes) {
			this.describes = describes;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public void setEval_img(String eval_img) {
			this.eval_img = eval_img;
		}
		public void setId_value(int id_value) {
			this.id_value = id_value;
		}
		public void setImage(String image) {
			this.image = image;
		}
		public void setIp_address(String ip_address) {
			this.ip_address = ip_address;
		}
		public void setParent_id(int parent_id) {
			this.parent_id = parent_id;
		}
		public void setProvince(String province) {
			this.province = province;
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
		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
		public void setWell(int well) {
			this.well = well;
		}
		
	}
	
	/**
	 * Declares the same fields as EcsCommentFroms1Entity, except that action_time and add_time are
	 * long. Times above the int range, such as 3000000000, fit here.
	 */
	public static class EcsCommentFromsEntity {

		private String action_ip;
		/**
		 * The getters and setters for both time fields take and return long, and assigning a
		 * result to an int needs a cast that drops the high bits.
		 */
		private long action_time;
		private long add_time;
		private String address;
		private int bad;
		private String city;
		private int comment_id;
		private int comment_rank;
		private int comment_type;
		private String content;
		private int delivery;
		private int describes;
		private String email;
		private String eval_img;
		private int id_value;
		private String image;
		private String ip_address;
		private int parent_id;
		private String province;
		private int service;
		private int status;
		private int user_id;
		private String user_name;
		private int well;
		public String getAction_ip() {
			return action_ip;
		}
		public long getAction_time() {
			return action_time;
		}
		public long getAdd_time() {
			return add_time;
		}
		public String getAddress() {
			return address;
		}
		public int getBad() {
			return bad;
		}
		public String getCity() {
			return city;
		}
		public int getComment_id() {
			return comment_id;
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
		public int getDelivery() {
			return delivery;
		}
		public int getDescribes() {
			return describes;
		}
		public String getEmail() {
			return email;
		}
		public String getEval_img() {
			return eval_img;
		}
		public int getId_value() {
			return id_value;
		}
		public String getImage() {
			return image;
		}
		public String getIp_address() {
			return ip_address;
		}
		public int getParent_id() {
			return parent_id;
		}
		public String getProvince() {
			return province;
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
		public String getUser_name() {
			return user_name;
		}
		public int getWell() {
			return well;
		}
		public void setAction_ip(String action_ip) {
			this.action_ip = action_ip;
		}
		public void setAction_time(long action_time) {
			this.action_time = action_time;
		}
		public void setAdd_time(long add_time) {
			this.add_time = add_time;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public void setBad(int bad) {
			this.bad = bad;
		}
		public void setCity(String city) {
			this.city = city;
		}
		public void setComment_id(int comment_id) {
			this.comment_id = comment_id;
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
		public void setDelivery(int delivery) {
			this.delivery = delivery;
		}
		public void setDescribes(int describes) {
			this.describes = describes;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public void setEval_img(String eval_img) {
			this.eval_img = eval_img;
		}
		public void setId_value(int id_value) {
			this.id_value = id_value;
		}
		public void setImage(String image) {
			this.image = image;
		}
		public void setIp_address(String ip_address) {
			this.ip_address = ip_address;
		}
		public void setParent_id(int parent_id) {
			this.parent_id = parent_id;
		}
		public void setProvince(String province) {
			this.province = province;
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
		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
		public void setWell(int well) {
			this.well = well;
		}
		
	}
	
}
