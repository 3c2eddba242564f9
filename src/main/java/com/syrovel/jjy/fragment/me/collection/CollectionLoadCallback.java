/*
 * Turns the collection-list response into the fragment's list, adapter and empty state. On a
 * non-empty response it builds a fresh goodsList, hands that same list to a new CollectionAdapter,
 * adds a 1dp divider and wires the selection and click bridges. Otherwise it shows emptyView.
 * Either way it reports the result through the fragment's listener.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syrovel.jjy.entity.CollectionBean;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;

class CollectionLoadCallback implements RequestCallback {
    final AllCollentionFragment fragment;

    CollectionLoadCallback(AllCollentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        // Only the exception message is shown; the fragment's list and views stay as they were.
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onSuccess(String json) {
        CollectionBean bean = new Gson().fromJson(json,CollectionBean.class);
        // A null bean, a missing list and an empty list are all treated as empty.
        if (bean != null && bean.getEcsGoodsCollects() != null &&
                bean.getEcsGoodsCollects().size() != 0) {
            fragment.goodsList = new ArrayList<CollectionBean
                    .EcsGoodsCollectsEntity>();
            fragment.goodsList.addAll(bean.getEcsGoodsCollects());
            LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            fragment.adapter = new CollectionAdapter(fragment.goodsList,fragment.getActivity());
            fragment.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(fragment.getActivity())
                    .size(DensityUtils.dp2px(fragment.getActivity(),1.0F))
                    .color(Color.parseColor("#eeeeee")).build());
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setLayoutManager(manager);
            // Both bridges take this callback so they can reach fragment.goodsList and the
            // selection collections through it.
            fragment.adapter.setCheckListener(new ItemSelectionBridge(this));
            fragment.adapter.setClickListener(new ItemClickBridge(this));
            // Cleared here so switchFragment shows the edit button for this tab.
            fragment.isEmpty = false;
            fragment.listener.onNotEmpty();
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.isEmpty = true;
            fragment.listener.onEmpty();
        }
    }
}
