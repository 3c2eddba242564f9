/*
 * Turns the JSON response for NoAbleCollentionFragment into its list. A response with at least one
 * item becomes goodsList, shown in a vertical RecyclerView with a 1dp divider through a
 * CollectionAdapter whose check events go to CollectionItemSelectListener. The fragment's listener
 * then hears onNotEmpty. Any other response shows a toast saying there is no collection list and
 * reports onEmpty. A failed request changes nothing, because onError is empty.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;

import com.syrovel.jjy.entity.CollectionBean;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;

class InvalidCollectionLoadCallback implements RequestCallback {
    final NoAbleCollentionFragment fragment;

    InvalidCollectionLoadCallback(NoAbleCollentionFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
    }

    @Override
    public void onSuccess(String response) {
        CollectionBean collectionBean = new Gson().fromJson(response, CollectionBean.class);
        // A null parse result, a missing list and an empty list all take the else branch.
        if (collectionBean != null && collectionBean.getEcsGoodsCollects() != null
                && collectionBean.getEcsGoodsCollects().size() != 0) {
            // goodsList is a new list filled from the bean, so the adapter gets the fragment's own
            // list and not the parsed bean's.
            fragment.goodsList = new ArrayList<>();
            fragment.goodsList.addAll(collectionBean.getEcsGoodsCollects());
            LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity());
            manager.setOrientation(LinearLayout.VERTICAL);
            fragment.adapter = new CollectionAdapter(fragment.goodsList, fragment.getActivity());
            fragment.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(fragment.getActivity())
                    .size(DensityUtils.dip2px(fragment.getActivity(), 1.0F))
                    .color(Color.parseColor("#eeeeee")).build());
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setLayoutManager(manager);
            fragment.adapter.setCheckListener(new CollectionItemSelectListener(this));
            // isEmpty is set before the listener is called, so a listener that reads the flag sees
            // the new state.
            fragment.isEmpty=false;
            fragment.listener.onNotEmpty();
        } else {
            ToastUtils.show("暂无收藏列表");
            fragment.isEmpty=true;
            fragment.listener.onEmpty();
        }
    }
}
