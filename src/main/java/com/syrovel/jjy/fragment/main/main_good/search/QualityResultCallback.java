package com.syrovel.jjy.fragment.main.main_good.search;

import com.syrovel.jjy.entity.SearchType;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

/**
 * Handles replies to loadByUrl in both classification modes: parses the JSON into SearchType,
 * appends its classification rows when retcode is "0", and otherwise stops load-more and falls
 * back to the empty state only if page one produced nothing.
 */
class QualityResultCallback implements RequestCallback {
    final Fragment_Search_Quality fragment;

    QualityResultCallback(Fragment_Search_Quality fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        // Rows already listed stay in sight when a later page fails.
        if (fragment.classificationAdapter.getCount() > 0) {
            return;
        }
        // Reached only when no rows are listed; shows both the fragment's empty layout and the
        // list's own empty state.
        fragment.hasError = true;
        fragment.showEmptyView(fragment.hasError);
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
        // Unparseable JSON is printed and, like a null result, leaves the list untouched with no
        // message.
        if (searchType == null) {
            return;
        }
        if ("0".equals(searchType.getRetcode())) {
            fragment.classificationAdapter.addAll(searchType.getThreeClassifications());
        } else {
            fragment.classificationAdapter.stopMore();
            // Example: a non-"0" retcode with classPage 1 and zero rows shows the empty state;
            // with classPage 2 and rows listed it only ends load-more.
            if (fragment.classPage == 1 && fragment.classificationAdapter.getCount() == 0) {
                fragment.hasError = true;
                fragment.showEmptyView(fragment.hasError);
                fragment.recyclerView.showEmpty();
            }
        }
    }
}
