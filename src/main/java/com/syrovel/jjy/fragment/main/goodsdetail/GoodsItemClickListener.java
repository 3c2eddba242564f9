/*
 * Opens GoodsDetailsActivity1 for a tapped row of BusniessGoodsActivity and passes that row's
 * goods id as a string under GOODS_ID_KEY. The position indexes goodsList directly, which is the
 * same list the adapter shows.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.content.Intent;

import com.syrovel.jjy.utils.drecyclerviewadapter.OnItemClickListener;

class GoodsItemClickListener implements OnItemClickListener {

    final BusniessGoodsActivity activity;

    GoodsItemClickListener(BusniessGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onItemClick(int i) {
        Intent intent = new Intent(activity, GoodsDetailsActivity1.class);
        intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, activity.goodsList.get(i).getGoods_id() + "");
        activity.startActivity(intent);
    }
}
