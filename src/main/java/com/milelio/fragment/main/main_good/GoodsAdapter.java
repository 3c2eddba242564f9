/*
 * Feeds goods rows built from the goods_item_large layout to an AdapterView such as a ListView or
 * GridView. getView reuses a recycled row when one is passed in and reads its ListItemHolder from
 * the view tag. Only for new rows does it look up the title, price and thumbnail views and set the
 * thumbnail height. Each call then fills in the name, a price formatted with the money_with_unit
 * string, and an image that Universal Image Loader fetches from the site prefix plus the goods'
 * original_img path.
 */
package com.milelio.fragment.main.main_good;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.MainDataBean.GoodsEntity;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
	private final List<GoodsEntity> goodsList;
	private LayoutInflater inflater;
	private Context context;
	private int imageHeight;

	/**
	 * @param context  上下文
	 * @param goodsList  数据源
	 * @param imageHeight 图片高度
	 */
	public GoodsAdapter(Context context, List<GoodsEntity> goodsList,int imageHeight) {
		
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.goodsList = goodsList;
		this.imageHeight=imageHeight;
	}
	
	@Override
	public int getCount() {
		return goodsList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids don't tell rows apart.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemHolder holder = null;
		if(convertView == null) {
			//加载布局文件
			convertView = inflater.inflate(R.layout.goods_item_large, null, false);
			holder = new ListItemHolder();
			//标题
			holder.title = (TextView) convertView.findViewById(R.id.main_page_item_name);
			//价格
			holder.price = (TextView) convertView.findViewById(R.id.main_page_item_price);
			//缩略图
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_image);


			// The height is set once, when the row is inflated, and recycled rows keep it; since
			// imageHeight is only assigned in the constructor, each row ends up with the same
			// height.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imageHeight);
			holder.thumbnail.setLayoutParams(lp);

			convertView.setTag(holder);
		}else {
			holder = (ListItemHolder) convertView.getTag();
		}

		holder.title.setText(goodsList.get(position).getGoods_name());
		String moneyFormat = context.getResources().getString(R.string.money_with_unit);
		holder.price.setText(String.format(moneyFormat, Double.valueOf(goodsList.get(position).getShop_price())));
		ImageLoader.getInstance()
				.displayImage("http://www.mall.example/"+goodsList.get(position).getOriginal_img(), holder.thumbnail,
						ImageLoaderUtils.defaultOptions);
		return convertView;
	}
}
