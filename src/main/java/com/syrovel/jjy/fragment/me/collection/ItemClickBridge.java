/*
 * Opens the goods detail screen for a tapped row, passing that row's goods id from
 * fragment.goodsList as a String extra; for example, id 42 is sent as "42".
 */
package com.syrovel.jjy.fragment.me.collection;

import android.content.Intent;

import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

class ItemClickBridge implements OnItemClickListener {
    final CollectionLoadCallback callback;

    ItemClickBridge(CollectionLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(callback.fragment.getActivity(), GoodsDetailsActivity1.class);
        intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, ""+callback.fragment.goodsList
                .get(position).getGoods_id());
        callback.fragment.startActivity(intent);
    }
}
