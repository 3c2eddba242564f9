/*
 * Grid adapter that shows the activity's current category items, each cell with a name and an
 * image loaded from the shop site. It reads the activity's typeItems on every call, so swapping
 * that list and calling notifyDataSetChanged is how the grid changes.
 */
package com.syrovel.jjy.fragment.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.utils.GlideLoader;
import com.syrovel.jjy.utils.ViewFinder;

class GoodsCategoryAdapter extends BaseAdapter {
	final GoodsTypeActivity activity;
	private Context context;

	public GoodsCategoryAdapter(GoodsTypeActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return activity.typeItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.typeItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		// A new cell is inflated and its views are cached in a holder stored in the tag. A
		// recycled cell gets its holder back from the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_goods_category, null);
			holder = new CategoryViewHolder();
			holder.image = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_item_category);
			holder.name = (TextView) ViewFinder.findViewCached(convertView, R.id.tx_good_name);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		// The item's image path is appended to the site root. For example, a path of img/a.jpg is
		// loaded as the root followed by img/a.jpg.
		GlideLoader.getInstance()
			.load(context,
				"http://www.shop.example/"
					+ activity.typeItems.get(position).getCat_img(),
				holder.image);
		holder.name.setText(activity.typeItems.get(position).getCat_name());
		return convertView;
	}
}
