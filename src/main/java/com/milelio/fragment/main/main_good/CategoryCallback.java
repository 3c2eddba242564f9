/*
 * Parses the category-list response for FragmentTypeList into Main_Type with Gson. On a "0"
 * retcode it appends the categories to fragment.categories and refreshes the adapter. Network
 * errors are dropped with no message.
 */
package com.milelio.fragment.main.main_good;

import com.syrovel.jjy.entity.Main_Type;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

/**
 * 商品分类Json请求的Callback类
 *
 */
class CategoryCallback implements RequestCallback {

    final FragmentTypeList fragment;

    CategoryCallback(FragmentTypeList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        // IGNORED
    }

    @Override
    public void onSuccess(String result) {
        // 成功回调的时候要更新Adapter的数据
        Gson gson = new Gson();
        Main_Type main_type;

        try {
            // Malformed JSON shows a toast and returns before the list changes.
            main_type = gson.fromJson(result, Main_Type.class);
        } catch (JsonSyntaxException e) {
            ToastUtils.show("数据异常");
            e.printStackTrace();
            return;
        }
        // An empty body, a missing or non-"0" retcode, or no category list leaves the list untouched
        // and shows no message.
        if (main_type == null || main_type.getRetcode() == null || !"0".equals(main_type.getRetcode())
                || main_type.getCategories() == null) {
            return;
        }

        // The categories are appended, not swapped in, so a second successful response adds its
        // categories after those from the first.
        fragment.categories.addAll(main_type.getCategories());
        fragment.adapter.notifyDataSetChanged();
    }
}
