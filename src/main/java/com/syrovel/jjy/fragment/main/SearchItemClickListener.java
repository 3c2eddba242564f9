/*
 * Handles a tap on a search suggestion by putting its goods name in the search box and opening the
 * search result screen with that name as the key.
 */
package com.syrovel.jjy.fragment.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.syrovel.jjy.fragment.main.main_good.search.SearchResultActivity;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String goods_name = activity.results.get(position)
			.getGoods_name();
		// Rows with an empty name do nothing. Otherwise the cursor is placed after the last
		// character of the new text.
		if (!TextUtils.isEmpty(goods_name)) {
			activity.searchInput.setText("");
			activity.searchInput.setText(goods_name);
			activity.searchInput.setSelection(goods_name.length());
			Intent intent = new Intent(activity, SearchResultActivity.class);
			intent.putExtra("key",  goods_name);
			activity.startActivity(intent);
		}
	}
}
