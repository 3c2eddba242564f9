package com.syrovel.jjy.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Web page URLs the home WebView (FragmentMain) reacts to. No such pages are known, so both are
 * empty and match nothing.
 */
public class HomeWebUrls {

	/**
	 * Pages on which the tabs stay visible.
	 */
	public static List<String> hideUrls = new ArrayList<String>();

	/**
	 * Page that closes the web view and goes back to the tabs.
	 */
	public static String RETURN_URL = "";
}
