/*
 * Handles the reply to a goods-page request for Fragment_Search_Good. A JSON SearchBean with
 * return code "0" has its goods appended to the fragment's adapter and the page counter raised. A
 * failed request, or another code, turns to the fragment's empty view only when the adapter is
 * still empty.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.entity.SearchBean;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

class GoodGoodsCallback implements RequestCallback {
    /**
     * The fragment whose adapter, page and loadingFlag fields this callback updates.
     */
    final Fragment_Search_Good fragment;

    GoodGoodsCallback(Fragment_Search_Good good) {
        fragment = good;
    }

    @Override
    public void onError(Request request, IOException e) {
        // Rows already listed stay in sight when a later page fails.
        if (fragment.adapter.getCount() > 0) {
            return;
        }
        fragment.loadingFlag = true;
        fragment.showEmptyView(fragment.loadingFlag);
    }

    @Override
    public void onSuccess(String s) {
        LogUtils.d("json " + s);
        // A null or empty body is skipped, with no toast and no state change.
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            SearchBean searchBean = null;
            try {
                searchBean = gson.fromJson(s, SearchBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Reached both when parsing threw, since the exception is only printed, and when Gson
            // produced null.
            if (searchBean == null) {
                ToastUtils.show("数据异常");
                return;
            }
            // page is raised only when a non-null goods list was added, so it counts pages
            // actually received.
            if ("0".equals(searchBean.getRetcode())) {
                if (searchBean != null) {
                    if (searchBean.getEcsGoods() != null) {
                        fragment.adapter.addAll(searchBean.getEcsGoods());
                        fragment.page++;
                    }
                }
            } else {
                fragment.adapter.stopMore();
                // For example, with page 1 and zero rows the empty view appears; with page 2 and
                // rows listed only load-more stops.
                if (fragment.page == 1 && fragment.adapter.getCount() == 0) {
                    fragment.loadingFlag = true;
                    fragment.showEmptyView(fragment.loadingFlag);
                }
            }
        }
    }
}
