/*
 * Handles the network reply for one goods page of Fragment_GoodAll1. The response's code is stored
 * on the fragment. With code "0", the goods array is parsed through GoodsTypeToken and appended to
 * the fragment's list, the page counter is advanced and the adapter refreshed. Any other code
 * marks loading as complete and shows the empty state. The loading flag is cleared on error and at
 * the end of handling, which lets PageScrollListener ask for the next page.
 */
package com.milelio.fragment.main.main_good;

import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseCallback implements RequestCallback {
    final Fragment_GoodAll1 fragment;

    ResponseCallback(Fragment_GoodAll1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        fragment.loading = false;
    }

    @Override
    public void onSuccess(String response) {

        Type type = new GoodsTypeToken(this).getType();
        Gson gson = new Gson();
        try {

            JSONObject jsonObject = new JSONObject(response);
            // If parsing throws before this assignment, resultCode keeps the previous response's
            // code and the check below uses that.
            fragment.resultCode = jsonObject.getString("code");

            if ("0".equals(fragment.resultCode)) {
                fragment.goodsJson = jsonObject.getString("goods");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if ("0".equals(fragment.resultCode)) {
            fragment.loaded = false;
            // The page counter advances before the goods are parsed, so the failure branch below
            // steps it back.
            fragment.page++;

            List<MainDataBean.GoodsEntity> goodsEntityList;

            try {
                goodsEntityList = gson.fromJson(fragment.goodsJson, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                ToastUtils.show("数据异常");
                // A later scroll may request the same page again.
                fragment.page--;
                fragment.loading = false;
                return;
            }
            // Records the list size before this page is appended, e.g. 20 before a page of 10 is
            // added.
            fragment.previousCount = fragment.goodsList.size();
            fragment.goodsList.addAll(goodsEntityList);
            fragment.goodsAdapter.setLoadMoreListener(new GoodsLayoutListener(this));
            fragment.goodsAdapter.notifyDataSetChanged();
        }else {
            fragment.loaded = true;
            fragment.setEmptyState(true);
        }
        fragment.loading = false;
    }
}
