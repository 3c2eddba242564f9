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

/**
 * Handles goods-search replies for the quality tab: logs and parses the JSON into SearchBean,
 * appends goods and advances goodsPage on retcode "0", and otherwise ends load-more. A failure or
 * non-"0" reply switches to the empty layout only when no goods are listed.
 */
class QualitySearchResultCallback implements RequestCallback {
    final Fragment_Search_Quality fragment;

    QualitySearchResultCallback(Fragment_Search_Quality fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        // Rows already listed stay in sight when a later page fails.
        if (fragment.goodsAdapter.getCount() > 0) {
            return;
        }
        // Unlike the classification callbacks, only the fragment's own empty layout is switched
        // here, not the list's empty state.
        fragment.hasError = true;
        fragment.showEmptyView(fragment.hasError);
    }

    @Override
    public void onSuccess(String json) {
        LogUtils.d("json " + json);
        // An empty body is ignored, leaving the list and page as they are.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        SearchBean searchBean = null;
        try {
            searchBean = gson.fromJson(json, SearchBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (searchBean == null) {
            ToastUtils.show("");
            return;
        }
        if ("0".equals(searchBean.getRetcode())) {
            if (searchBean != null && searchBean.getEcsGoods() != null) {
                fragment.goodsAdapter.addAll(searchBean.getEcsGoods());
                // The page advances only after goods arrive, so a reply without goods leaves
                // goodsPage unchanged and the next load-more asks for the same page.
                fragment.goodsPage++;
            }
        } else {
            fragment.goodsAdapter.stopMore();
            // Example: goodsPage 1 with zero rows shows the empty layout; goodsPage 4 with rows
            // listed only stops load-more.
            if (fragment.goodsPage == 1 && fragment.goodsAdapter.getCount() == 0) {
                fragment.hasError = true;
                fragment.showEmptyView(fragment.hasError);
            }
        }
    }
}
