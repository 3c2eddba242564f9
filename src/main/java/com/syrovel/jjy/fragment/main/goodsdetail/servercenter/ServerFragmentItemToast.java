/*
 * Item click listener that shows the clicked position as a toast. onItemClick never reads the
 * stored fragment.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.view.View;

import com.syrovel.jjy.utils.ToastUtils;

class ServerFragmentItemToast implements ItemClickListener {

    final GoodsServerFragment fragment;

    ServerFragmentItemToast(GoodsServerFragment goodsServerFragment) {
        this.fragment = goodsServerFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ToastUtils.show(position+"");
    }
}
