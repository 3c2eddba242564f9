/*
 * Holds app-wide public static settings: preference and request key names, order action labels, a
 * login flag, an app code, shared cookie state and a page address. None of them is final, so any
 * code can change them at run time.
 */
package com.syrovel.jjy.config;

import java.util.ArrayList;
import java.util.List;

public class Constants {

	/**
	 * Shared cookie text, empty until some code assigns it.
	 */
	public static String webCookie = "";

	public static boolean loginRequired = true;
	
	public static String idValueKey = "id_value";
	
	public static String mainDataKey = "maindata";
	
	public static String tokenKey = "token";
	
	public static String appCode = "eh2h";
	
	public static String isFirstKey = "isfirst";
	
	public static String catIdKey = "cat_id";
	
	public static String scCatIdKey = "sc_cat_id";
	
	public static String codeKey = "code";
	
	public static String provinceKey = "province";
	
	public static String cityKey = "city";
	
	public static String districtKey = "district";
	
	public static String vnameKey = "vname";
	
	public static String refundRequestLabel = "申请退款";
	
	public static String returnRequestLabel = "申请退货";
	
	public static String reviewLabel = "评价";
	
	public static String dealDoneLabel = "交易完成";
	
	public static String typeKey = "type";
	
	public static String sessionKey = "session";
	
	/**
	 * One list shared by every caller; this class itself adds nothing to it.
	 */
	public static List<String> setCookieValues = new ArrayList<String>();
	
	public static String goodsAttrIdKey = "goods_attr_id";
	
	public static String attrIdKey = "attr_id";
	// 微信openID
	public static String wxOpenIdKey = "wxopid";
	// openID
	public static String openIdKey = "openId";
	
	/**
	 * Ends with an empty id parameter, so callers append the id.
	 */
	public static String hometownSubjectListUrl = "http://www.shop.example/m/hometown.php?act=subject_list&id=";
	
}
