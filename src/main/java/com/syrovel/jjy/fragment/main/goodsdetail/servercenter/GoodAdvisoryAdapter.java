/*
 * Array-backed adapter of comment entities that builds each row as a CommentViewHolder inflated
 * from item_good_advisory. The listener is handed to each holder only when that holder is created,
 * so setItemClickListener must be called before rows are created. Holders made earlier keep
 * whatever listener was set then.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.content.Context;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.entity.Goods_ServerCenter;

public class GoodAdvisoryAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<Goods_ServerCenter.EcsCommentsEntity>{
    private ItemClickListener listener;

    public GoodAdvisoryAdapter(Context context) {
        super(context);
    }
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent, R.layout.item_good_advisory,listener);
    }
}
