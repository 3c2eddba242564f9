/*
 * Handles the tab-count response for MyCollectionListActivity. It copies the "code" and
 * "collectionCount" fields into allCount and invalidCount when they are present, then builds the
 * screen through initViews. On error only a toast shows, and initViews is never called.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.text.TextUtils;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.JsonUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

class CollectionCountCallback implements RequestCallback{
    final MyCollectionListActivity activity;

    CollectionCountCallback(MyCollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        ToastUtils.show("数据获取异常");
    }

    @Override
    public void onSuccess(String json) {
        // An empty or missing field leaves the previous value in place, which is "0" at first.
        if (!TextUtils.isEmpty(JsonUtils.getJsonString(json,"code"))) {
            activity.allCount = JsonUtils.getJsonString(json,"code");
        }
        if (!TextUtils.isEmpty(JsonUtils.getJsonString(json,"collectionCount"))) {
            activity.invalidCount = JsonUtils.getJsonString(json,"collectionCount");
        }
        activity.initViews();
    }
}
