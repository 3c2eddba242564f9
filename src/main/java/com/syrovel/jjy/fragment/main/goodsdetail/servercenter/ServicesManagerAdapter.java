/*
 * Array adapter over service entities that builds each row as a ServicesManagerViewHolder. It uses
 * item_services, the same layout as GoodsServerServicesAdapter, and ignores viewType.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.content.Context;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.entity.Goods_ServerCenter;

public class ServicesManagerAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<Goods_ServerCenter.EcsGoodsServicesEntity> {

    public ServicesManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServicesManagerViewHolder(parent,R.layout.item_services);
    }
}
