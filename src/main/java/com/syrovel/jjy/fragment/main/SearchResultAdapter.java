/*
 * List adapter that shows only the goods name of each search result, reusing cells through a
 * holder kept in each view's tag.
 */
package com.syrovel.jjy.fragment.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.SearchBeanList;
import com.syrovel.jjy.utils.ViewFinder;

import java.util.List;

class SearchResultAdapter extends BaseAdapter {
	final SearchActivity activity;
	/**
	 * The list is held by reference, so changes the owner makes to it show after
	 * notifyDataSetChanged. Items are expected to be goods entries, since the constructor takes a
	 * raw List.
	 */
	private List<SearchBeanList.EcsGoodsEntity> goods;

	public SearchResultAdapter(SearchActivity activity, List goods) {
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SearchViewHolder holder;
		// New cells inflate from the hot keys layout. A recycled cell's holder comes back from its
		// tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_hot_keys, null);
			holder = new SearchViewHolder();
			holder.name = (TextView) ViewFinder.findViewCached(convertView, R.id.tx_good_name);
			convertView.setTag(holder);
		} else {
			holder = (SearchViewHolder) convertView.getTag();
		}
		holder.name.setText(goods.get(position)
			.getGoods_name());
		return convertView;
	}
}
