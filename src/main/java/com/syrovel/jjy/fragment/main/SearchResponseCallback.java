/*
 * Fills the search activity's result list from a JSON reply and refreshes its adapter. Request
 * errors are ignored.
 */
package com.syrovel.jjy.fragment.main;

import android.text.TextUtils;

import com.syrovel.jjy.entity.SearchBeanList;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

class SearchResponseCallback implements RequestCallback {
	final SearchActivity activity;

	SearchResponseCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override public void onError(Request request, IOException e) {

	}

	@Override public void onSuccess(String response) {
		// An empty reply, or one without goods, leaves the old results. Unparsable JSON shows a
		// toast and also keeps them.
		if (!TextUtils.isEmpty(response)) {
			SearchBeanList searchBeanList;
			try {
				searchBeanList = new Gson().fromJson(response, SearchBeanList.class);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
				ToastUtils.show("数据异常");
				return;
			}
			if (searchBeanList != null
				&& searchBeanList.getEcsGoods() != null) {
				// The list is refilled in place rather than replaced, so an adapter holding this
				// same list sees the new items after the notify.
				activity.results.clear();
				activity.results.addAll(searchBeanList.getEcsGoods());
				activity.resultAdapter.notifyDataSetChanged();
			}
		}
	}
}
