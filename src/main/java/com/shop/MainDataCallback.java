/*
 * Handles the home data response. On success, the text is stored on MainActivity, saved in
 * SnappyDB under Constants.mainDataKey, and only then does the activity build its fragments.
 */
package com.shop;

import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.snappydb.SnappydbException;
import com.snappydb.DBFactory;
import com.squareup.okhttp.Request;

import java.io.IOException;

class MainDataCallback implements RequestCallback {
    final MainActivity activity;

    MainDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String s) {
        activity.mainData = s;
        try {
            // A save failure is only printed. initFragments still runs with the in-memory copy.
            DBFactory.open(activity).put(Constants.mainDataKey, activity.mainData);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        activity.initFragments();
    }
}
