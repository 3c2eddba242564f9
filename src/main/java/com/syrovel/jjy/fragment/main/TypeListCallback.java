/*
 * Handles the goods type reply by parsing it into the activity's typeList. It then builds the left
 * list and category grid adapters, selects the first type and attaches the click listeners.
 * Request errors are ignored, and bad JSON shows a toast and leaves the views as they were.
 */
package com.syrovel.jjy.fragment.main;

import com.syrovel.jjy.entity.TypeList;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;

class TypeListCallback implements RequestCallback {
	final GoodsTypeActivity activity;

	TypeListCallback(GoodsTypeActivity activity) {
		this.activity = activity;
	}

	@Override public void onError(Request request, IOException e) {

	}

	@Override public void onSuccess(String response) {
		Gson gson = new Gson();
		try {
			activity.typeList = gson.fromJson(response, TypeList.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			ToastUtils.show("数据异常");
			return;
		}
		// Each reply creates fresh adapters. The list adapter reads typeList, so typeList must be
		// set before this point.
		activity.listAdapter = new TypeListAdapter(activity, activity);
		activity.listView.setAdapter(activity.listAdapter);
		activity.typeItems = new ArrayList<>();
		// The grid starts with the first type's children, matching selectedIndex 0. This needs at
		// least one type in the reply.
		activity.typeItems = activity.typeList.getList()
			.get(0)
			.getList();
		activity.gridAdapter = new GoodsCategoryAdapter(activity, activity);
		activity.gridView.setAdapter(activity.gridAdapter);
		activity.selectedIndex = 0;
		activity.listAdapter.notifyDataSetChanged();
		// Both listeners take this callback and reach the activity through its activity field.
		activity.listView.setOnItemClickListener(new TypeItemClickListener(this));
		activity.gridView.setOnItemClickListener(new GoodsCategoryClickListener(this));
	}
}
