/*
 * Wraps a mutable list of Integer values that starts empty, not null.
 */
package com.syrovel.jjy.entity;

import java.util.ArrayList;
import java.util.List;

public class CollectionJson {
	public List<Integer> lists = new ArrayList<Integer>();
}
