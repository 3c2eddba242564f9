/*
 * Handles replies carrying classification rows (SearchType) for Fragment_Search_Best and appends
 * them to typeAdapter when the return code is "0". Other codes stop load-more. An error, or a
 * non-zero code while the list is empty on the first pageIndex, shows both the fragment's empty
 * view and the recycler view's empty state.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import com.syrovel.jjy.entity.SearchType;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.List;

class BestSearchCallback implements RequestCallback {
    final Fragment_Search_Best fragment;

    BestSearchCallback(Fragment_Search_Best best) {
        fragment = best;
    }

    @Override
    public void onError(Request request, IOException e) {
        // Rows already listed stay in sight when a later page fails.
        if (fragment.typeAdapter.getCount() > 0) {
            return;
        }
        // A failed request with no rows listed sets loadingFlag, passes it to showEmptyView and then
        // calls showEmpty() on the recycler view.
        fragment.loadingFlag = true;
        fragment.showEmptyView(fragment.loadingFlag);
        fragment.recyclerView.showEmpty();
    }

    @Override
    public void onSuccess(String s) {
        // Unlike the goods callbacks, the body is not checked for emptiness first. Gson returns
        // null for an empty string, and that null is caught by the check below.
        Gson gson = new Gson();
        SearchType searchType = null;
        try {
            searchType = gson.fromJson(s, SearchType.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Unparseable or null replies are dropped with no toast and no empty view.
        if (searchType == null) {
            return;
        }
        if ("0".equals(searchType.getRetcode())) {
            List<SearchType.ThreeClassificationsEntity> list = searchType.getThreeClassifications();
            // The list is appended as given. pageIndex is raised by the load-more listener, not
            // here.
            fragment.typeAdapter.addAll(list);
        } else {
            fragment.typeAdapter.stopMore();
            // For example, pageIndex 1 with zero rows shows the empty view, while pageIndex 2
            // keeps the rows already listed.
            if (fragment.pageIndex == 1 && fragment.typeAdapter.getCount() == 0) {
                fragment.loadingFlag = true;
                fragment.showEmptyView(fragment.loadingFlag);
                fragment.recyclerView.showEmpty();
            }
        }
    }
}
