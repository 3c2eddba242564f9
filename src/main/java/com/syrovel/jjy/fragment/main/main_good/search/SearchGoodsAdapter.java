package com.syrovel.jjy.fragment.main.main_good.search;

import android.content.Context;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.entity.SearchBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Goods-search list adapter: every row, whatever its view type, is a SearchGoodsViewHolder on
 * layout_line_item, which binds the EcsGoodsEntity the adapter hands it.
 */
public class SearchGoodsAdapter extends RecyclerArrayAdapter<SearchBean.EcsGoodsEntity> {

    public SearchGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchGoodsViewHolder(parent, R.layout.layout_line_item);
    }
}
