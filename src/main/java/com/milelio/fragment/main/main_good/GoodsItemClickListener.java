/*
 * Opens the goods details screen for the tapped item and passes the goods id of fragment.goodsList
 * entry p as a string extra.
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;

import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

class GoodsItemClickListener implements OnGoodsItemClickListener {
    final Fragment_GoodAll1 fragment;

    GoodsItemClickListener(Fragment_GoodAll1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(int p) {
        Intent intent = new Intent(fragment.getActivity(), GoodsDetailsActivity1.class);
        // Concatenating with "" turns the id into text whatever its type; p must be a valid index
        // into goodsList.
        intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, "" + fragment.goodsList.get(p).getGoods_id());
        fragment.startActivity(intent);
    }
}
