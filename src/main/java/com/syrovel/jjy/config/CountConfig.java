/*
 * Holds three mutable static counts, shared across the app and changeable at run time.
 */
package com.syrovel.jjy.config;

public class CountConfig {
	public static int primaryCount = 5;
	public static int secondaryCount = 2;
	public static int tertiaryCount = 2;
}
