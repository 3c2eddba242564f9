/*
 * Item click listener that shows the clicked row's adapter position as a toast. onItemClick never
 * reads the stored activity.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.view.View;

import com.syrovel.jjy.utils.ToastUtils;

class GoodAdvisoryItemToast implements ItemClickListener {

    final GoodAdvisoryActivity activity;

    GoodAdvisoryItemToast(GoodAdvisoryActivity goodAdvisoryActivity) {
        this.activity = goodAdvisoryActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        ToastUtils.show(position+"");
    }
}
