/*
 * Header item for an array adapter. It inflates item_service_head and attaches a
 * ServerHeaderClick, which reaches the fragment through this factory. onBindView is empty because
 * the header shows no per-item data.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;

class ServerHeaderFactory implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.ItemView {

    final GoodsServerFragment fragment;

    ServerHeaderFactory(GoodsServerFragment goodsServerFragment) {
        this.fragment = goodsServerFragment;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        // The parent supplies layout params, but attachToRoot is false because the recycler adds
        // the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_head, viewGroup, false);
        v.setOnClickListener(new ServerHeaderClick(this));
        return v;
    }

    @Override
    public void onBindView(View view) {

    }
}
