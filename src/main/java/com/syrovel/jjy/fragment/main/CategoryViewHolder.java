/*
 * Caches a category grid cell's image and name views for reuse.
 */
package com.syrovel.jjy.fragment.main;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
	ImageView image;
	TextView name;
}
