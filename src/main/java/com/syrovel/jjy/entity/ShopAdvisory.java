/*
 * Getter/setter model with no logic. The outer class pairs a Goods_ServerCenter comment record
 * with retcode and a double sum. The nested EcsCommentEntity is a separate record type made of
 * rating counts, content, user fields and network fields. Setters store values unchanged, and
 * nothing is validated or derived.
 */
package com.syrovel.jjy.entity;

/**
 * Holds one comment record next to retcode and sum. Because retcode is a String, compare it as
 * text and not as a number.
 */
public class ShopAdvisory {

	/**
	 * Typed as Goods_ServerCenter.EcsCommentsEntity, not the nested EcsCommentEntity below; the
	 * two are different types.
	 */
	private Goods_ServerCenter.EcsCommentsEntity ecsComment;
	private String retcode;
	/**
	 * Held as double, so a whole value such as 3 is stored as 3.0. Casting to int drops any
	 * fraction, so 3.7 becomes 3.
	 */
	private double sum;
	public Goods_ServerCenter.EcsCommentsEntity getEcsComment() {
		return ecsComment;
	}
	public String getRetcode() {
		return retcode;
	}
	public double getSum() {
		return sum;
	}
	public void setEcsComment(Goods_ServerCenter.EcsCommentsEntity ecsComment) {
		this.ecsComment = ecsComment;
	}
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}
	public void setSum(double sum) {
		this.sum = sum;
	}
	
	/**
	 * Comment record holding rating counts and user details. Both action_time and add_time are
	 * long here. In Comment_Deatail.EcsCommentFroms1Entity the same two fields are int, so copying
	 * from this class into that one needs a narrowing cast. Any value above 2,147,483,647 would
	 * wrap during that cast.
	 */
	public static class EcsCommentEntity {

		private String action_ip;
		/**
		 * Stored as a long. This class does not fix its unit.
		 */
		private long action_time;
		private long add_time;
		private int bad;
		private int comment_rank;
		private int comment_type;
		private String content;
		private int delivery;
		/**
		 * Like well, bad, delivery and service, this is a plain int. This class places no range on
		 * it.
		 */
		private int describes;
		/**
		 * email, ip_address and action_ip are kept as received text, with no format check.
		 */
		private String email;
		private String eval_img;
		private int id_value;
		private String ip_address;
		private int parent_id;
		private int service;
		private int status;
		private int user_id;
		private String user_name;
		private int well;
		/**
		 * Getters return the stored value as is, with no defaulting, so unset strings read null
		 * and unset numbers read 0.
		 */
		public String getAction_ip() {
			return action_ip;
		}
		public long getAction_time() {
			return action_time;
		}
		public long getAdd_time() {
			return add_time;
		}
		public int getBad() {
			return bad;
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
		public String getIp_address() {
			return ip_address;
		}
		public int getParent_id() {
			return parent_id;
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
		/**
		 * Setters overwrite without checks; for example, setBad(-1) stores -1.
		 */
		public void setAction_ip(String action_ip) {
			this.action_ip = action_ip;
		}
		public void setAction_time(long action_time) {
			this.action_time = action_time;
		}
		public void setAdd_time(long add_time) {
			this.add_time = add_time;
		}
		public void setBad(int bad) {
			this.bad = bad;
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
		public void setIp_address(String ip_address) {
			this.ip_address = ip_address;
		}
		public void setParent_id(int parent_id) {
			this.parent_id = parent_id;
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
