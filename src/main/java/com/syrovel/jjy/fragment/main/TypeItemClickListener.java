/*
 * Switches the selected top-level type in the left list and shows that type's child categories in
 * the grid.
 */
package com.syrovel.jjy.fragment.main;

import android.view.View;
import android.widget.AdapterView;

class TypeItemClickListener implements AdapterView.OnItemClickListener {
	final TypeListCallback outer;

	TypeItemClickListener(TypeListCallback typeListCallback) {
		outer = typeListCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the already selected row does nothing. Otherwise the list refreshes first to
		// move the highlight, then typeItems is swapped and the grid is refreshed.
		if (outer.activity.selectedIndex != position) {
			outer.activity.selectedIndex = position;
			outer.activity.listAdapter.notifyDataSetChanged();
			outer.activity.typeItems = outer.activity.typeList.getList()
				.get(position)
				.getList();
			outer.activity.gridAdapter.notifyDataSetChanged();
		}
	}
}
