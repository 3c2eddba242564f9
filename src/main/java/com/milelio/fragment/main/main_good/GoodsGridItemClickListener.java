/*
 * Opens the goods detail screen for a tapped grid cell. It passes the goods id of the matching
 * entry in the fragment's goodsList as a string extra. The list is read at click time, so the
 * position maps to whatever the list holds at that moment.
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

/**
 * GoodsItem的点击监听 *
 */
class GoodsGridItemClickListener implements AdapterView.OnItemClickListener {

    final Fragment_GoodAll fragment;

    GoodsGridItemClickListener(Fragment_GoodAll fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks at or past goodsList.size() are ignored.
        if (position < fragment.goodsList.size()) {
            Intent intent;
            // Any failure while building or starting the detail screen is printed instead of
            // thrown.
            try {
                intent = new Intent(fragment.getActivity(), GoodsDetailsActivity1.class);
                // The id becomes text by string concatenation, so goods id 105 is sent as "105".
                intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, "" + fragment.goodsList.get(position).getGoods_id());
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
