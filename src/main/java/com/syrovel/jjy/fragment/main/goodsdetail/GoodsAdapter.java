/*
 * Recycler adapter for the business goods list. The base class holds the shared data list and the
 * context, and every row, whatever its view type, is a GoodsViewHolder inflated from
 * goods_frag_list_item.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.content.Context;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.entity.BuniessGoodBean;
import com.syrovel.jjy.utils.drecyclerviewadapter.BaseRecyclerAdapter;
import com.syrovel.jjy.utils.drecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class GoodsAdapter extends BaseRecyclerAdapter<BuniessGoodBean.EcsGoodsEntity> {
	public GoodsAdapter(List<BuniessGoodBean.EcsGoodsEntity> data, Context context) {
		super(data,context);
	}

	@Override
	public BaseViewHolder createHolder(ViewGroup parent, int viewType, BaseRecyclerAdapter adapter) {
		return new GoodsViewHolder(parent, R.layout.goods_frag_list_item, this);
	}
}
