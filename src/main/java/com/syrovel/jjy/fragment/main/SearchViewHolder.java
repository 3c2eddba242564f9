/*
 * Caches the name view of one search result row for reuse.
 */
package com.syrovel.jjy.fragment.main;

import android.widget.TextView;

class SearchViewHolder {
	TextView name;
}
