/*
 * Caches a type row's name view and selection icon, and keeps the owning activity.
 */
package com.syrovel.jjy.fragment.main;

import android.widget.ImageView;
import android.widget.TextView;

class TypeViewHolder {
	TextView name;
	ImageView icon;
	final GoodsTypeActivity outer;

	TypeViewHolder(GoodsTypeActivity outer) {
		this.outer = outer;
	}
}
