/*
 * Applies a successful bulk delete to the all-collections fragment. A retcode of "0" removes each
 * selected entity from goodsList, clears both selection collections, refreshes the adapter and the
 * tab count, and on an empty list hides the delete button and reports onEmpty. Any other retcode
 * only shows a failure toast and leaves the list untouched.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.view.View;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.JsonUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

class DeleteCallback implements RequestCallback {
    final AllCollentionFragment fragment;

    DeleteCallback(AllCollentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onSuccess(String json) {
        if ("0".equals(JsonUtils.getJsonString(json,"retcode"))) {
            for (int i = 0; i < fragment.selectedItems.size(); i++) {
                // remove is given an object here, so each entity is matched by equality, first
                // match only, not by index.
                fragment.goodsList.remove(fragment.selectedItems.get(i));
            }
            fragment.selectedIds.clear();
            fragment.selectedItems.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.listener.onCountChanged(0, fragment.goodsList.size());
            if (fragment.goodsList.size() == 0) {
                fragment.deleteButton.setVisibility(View.GONE);
                fragment.isEmpty = true;
                fragment.listener.onEmpty();
            }
        } else {
            ToastUtils.show("删除失败");
        }
    }
}
