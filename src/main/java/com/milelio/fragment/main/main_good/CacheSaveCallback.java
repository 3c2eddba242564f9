/*
 * Handles the home-data response for FragmentMain2. Either outcome ends the pull-to-refresh. A
 * success also stores the raw response text in the static FragmentMain2.mainDataJson and in
 * SnappyDB under Constants.mainDataKey.
 */
package com.milelio.fragment.main.main_good;

import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.squareup.okhttp.Request;

import java.io.IOException;

/**
 * 缓存保存的callback *
 */
class CacheSaveCallback implements RequestCallback {

    final FragmentMain2 fragment;

    CacheSaveCallback(FragmentMain2 fragment) {
        this.fragment = fragment;
    }



    @Override
    public void onError(Request request, IOException e) {
        // Both outcomes call refreshLayout.refreshComplete() first.
        fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onSuccess(String result) {
        DB snappyDB;

        fragment.refreshLayout.refreshComplete();
        // The field is static, so the stored text outlives this fragment instance and is seen by
        // every instance.
        FragmentMain2.mainDataJson = result;

        try {
            // If SnappyDB fails, the exception is only printed; by then mainDataJson already holds
            // the new text.
            snappyDB = DBFactory.open(fragment.getActivity());
            snappyDB.put(Constants.mainDataKey, result);
            snappyDB.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }
}
