/*
 * Handles the server's reply after a NoAbleCollentionFragment asks to delete its selected items,
 * and changes that fragment's shared lists and views directly. When the reply's retcode is "0",
 * every selected item is dropped from goodsList, both selection lists are cleared, the adapter is
 * refreshed and the new count is reported. When nothing remains, the delete button is hidden and
 * the empty state is signalled.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.view.View;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.JsonUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

class CollectionDeleteCallback implements RequestCallback {
    final NoAbleCollentionFragment fragment;

    CollectionDeleteCallback(NoAbleCollentionFragment fragment) {
        this.fragment=fragment;
    }

    /**
     * An error leaves the selection and the goods list as they were.
     */
    @Override
    public void onError(Request request, IOException e) {
    }

    @Override
    public void onSuccess(String response) {
        String retcode = JsonUtils.getJsonString(response, "retcode");
        if ("0".equals(retcode)) {
            // Items are removed by object, so their order in selectedItems does not matter. The
            // selection lists are cleared only after this loop, so the loop sees every selected
            // item.
            for (int i = 0; i < fragment.selectedItems.size(); i++) {
                fragment.goodsList.remove(fragment.selectedItems.get(i));
            }
            fragment.selectedIds.clear();
            fragment.selectedItems.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.listener.onCountChanged(1,fragment.goodsList.size());
            if (fragment.goodsList.size() == 0) {
                fragment.deleteButton.setVisibility(View.GONE);
                fragment.isEmpty=true;
                fragment.listener.onEmpty();
            }
        }
    }
}
