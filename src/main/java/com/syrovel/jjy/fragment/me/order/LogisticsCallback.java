/*
 * Parses a logistics reply with Gson into a LogisticsBean. When the bean holds data, it hides the
 * activity's phone view and passes that data to showLogistics; when the data field is null, the
 * screen is left as it is.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.View;

import com.syrovel.jjy.entity.LogisticsBean;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.IOException;

class LogisticsCallback implements RequestCallback {

    final OrderDetailActivity activity;

    LogisticsCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String response) {
        try {
            Gson gson = new Gson();
            LogisticsBean data = gson.fromJson(response, LogisticsBean.class);
            if (data.getData() != null) {
                activity.phoneView.setVisibility(View.GONE);
                activity.showLogistics(data.getData());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
