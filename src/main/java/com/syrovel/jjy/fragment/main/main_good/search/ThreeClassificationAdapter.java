package com.syrovel.jjy.fragment.main.main_good.search;

import android.content.Context;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.entity.SearchType;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Classification list adapter: each row is a SearchGoodsHolder on the same layout_line_item layout
 * as goods rows, fed with ThreeClassificationsEntity items that the result callbacks add.
 */
public class ThreeClassificationAdapter extends RecyclerArrayAdapter<SearchType.ThreeClassificationsEntity> {

    public ThreeClassificationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SearchGoodsHolder(viewGroup, R.layout.layout_line_item);
    }
}
