/*
 * Opens the search result screen for a tapped category, passing the category id as the key and
 * list as the type.
 */
package com.syrovel.jjy.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.syrovel.jjy.fragment.main.main_good.search.SearchResultActivity;

class GoodsCategoryClickListener implements AdapterView.OnItemClickListener {
	final TypeListCallback outer;

	GoodsCategoryClickListener(TypeListCallback typeListCallback) {
		outer = typeListCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the activity's current typeItems, the same list the grid adapter
		// shows. The id becomes a string by concatenation.
		Intent intent = new Intent(outer.activity, SearchResultActivity.class);
		intent.putExtra("key", outer.activity.typeItems.get(position).getCat_id() + "");
		intent.putExtra("type", "list");
		outer.activity.startActivity(intent);

	}
}
