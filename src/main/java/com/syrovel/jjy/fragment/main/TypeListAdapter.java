/*
 * Left list adapter over the activity's top-level types. It shows each type's name and marks the
 * row at selectedIndex with a highlighted background and a visible icon.
 */
package com.syrovel.jjy.fragment.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.utils.ViewFinder;

class TypeListAdapter extends BaseAdapter {
	final GoodsTypeActivity activity;
	private Context context;

	public TypeListAdapter(GoodsTypeActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A list that is not loaded yet, or a reply without a list, counts as zero rows, so the
		// view can be bound before data arrives.
		return activity.typeList == null
			|| activity.typeList.getList() == null
			? 0
			: activity.typeList.getList()
			.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.typeList.getList()
			.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypeViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_goods_sort, null);
			holder = new TypeViewHolder(activity);
			holder.name = (TextView) ViewFinder.findViewCached(convertView, R.id.tx_title);
			holder.icon = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_select_icon);
			convertView.setTag(holder);
		} else {
			holder = (TypeViewHolder) convertView.getTag();
		}
		// Both branches set the background and the icon because recycled cells keep the state of
		// their last row. For example, a cell that showed selected row 0 and now shows row 3 must
		// lose its highlight.
		if (activity.selectedIndex == position) {
			convertView.setBackgroundResource(R.drawable.good_sort_select);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			convertView.setBackgroundResource(R.drawable.good_sort_unselect);
			holder.icon.setVisibility(View.INVISIBLE);
		}
		holder.name.setText(activity.typeList.getList()
			.get(position)
			.getName());
		return convertView;
	}
}
