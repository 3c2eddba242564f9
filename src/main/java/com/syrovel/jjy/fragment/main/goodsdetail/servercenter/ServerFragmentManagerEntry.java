/*
 * Click listener for the fragment's service list that logs every position. It opens
 * GoosdsManagerShopActivity_ only for the first position past the last service. For example, with
 * 3 services, positions 0 to 2 do nothing and position 3 opens the screen.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.apkfuns.logutils.LogUtils;

class ServerFragmentManagerEntry implements AdapterView.OnItemClickListener {

    final GoodsServerFragment fragment;

    ServerFragmentManagerEntry(GoodsServerFragment goodsServerFragment) {
        this.fragment = goodsServerFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.d(position);
        if (position == fragment.services.size()){
            Intent intent = new Intent(fragment.getActivity(), GoosdsManagerShopActivity_.class);
            fragment.startActivity(intent);
        }
    }
}
