/*
 * Stores the raw response of the logo request in SnappyDB under Constants.mainDataKey. Request
 * errors are ignored, which leaves any earlier cached value as it was.
 */
package com.shop;

import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.snappydb.SnappydbException;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.squareup.okhttp.Request;

import java.io.IOException;

class LogoCacheCallback implements RequestCallback {
    final SplashActivity activity;

    LogoCacheCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String s) {
        // The database is opened and closed around each write, and a SnappyDB exception is only
        // printed rather than passed on.
        try {
            DB snappyDB = DBFactory.open(activity);
            snappyDB.put(Constants.mainDataKey, s);
            snappyDB.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }
}
