/*
 * Receives each page of BusniessGoodsActivity's goods list. A non-empty ecsGoods array is appended
 * to the shared goodsList and the wrapper adapter is notified. A missing or empty array switches
 * the footer to its end row and sets noMoreData, which stops paging.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import com.syrovel.jjy.entity.BuniessGoodBean;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.IOException;

class GoodsListCallback implements RequestCallback {

    final BusniessGoodsActivity activity;

    GoodsListCallback(BusniessGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        BuniessGoodBean busininessGood = gson.fromJson(response, BuniessGoodBean.class);
        if (busininessGood.getEcsGoods() != null && busininessGood.getEcsGoods().size() > 0) {
            activity.goodsList.addAll(busininessGood.getEcsGoods());
            activity.wrapperAdapter.notifyDataChanged();
        } else {
            activity.setEmptyState(true);
        }

    }
}
