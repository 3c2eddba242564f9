/*
 * Handles replies for the low-price tab's classification requests: parses the JSON into
 * SearchType, appends rows when retcode is "0", and otherwise ends load-more, switching to the
 * empty state only when nothing has been shown yet.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.syrovel.jjy.entity.SearchType;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

class LowMoneyResultCallback implements RequestCallback {
    final Fragment_Search_Low_Money fragment;

    LowMoneyResultCallback(Fragment_Search_Low_Money fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        // Rows already listed stay in sight when a later page fails.
        if (fragment.typeAdapter.getCount() > 0) {
            return;
        }
        // First-load failure: the flag is set before being passed, and both the fragment's empty
        // layout and the list's own empty state are shown.
        fragment.loadingFlag = true;
        fragment.showEmptyView(fragment.loadingFlag);
        fragment.recyclerView.showEmpty();
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        SearchType searchType = null;
        try {
            searchType = gson.fromJson(json, SearchType.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // A syntax error is printed and, like a null parse result, ends the handler without
        // changing the list or telling the user.
        if (searchType == null) {
            return;
        }
        if ("0".equals(searchType.getRetcode())) {
            fragment.typeAdapter.addAll(searchType.getThreeClassifications());
        } else {
            fragment.typeAdapter.stopMore();
            // Example: a non-"0" retcode on pageIndex 1 with zero rows shows the empty state; on
            // pageIndex 3 with rows already listed it only stops load-more.
            if (fragment.pageIndex == 1 && fragment.typeAdapter.getCount() == 0) {
                fragment.loadingFlag = true;
                fragment.showEmptyView(fragment.loadingFlag);
                fragment.recyclerView.showEmpty();
            }
        }
    }
}
