package com.shop;

import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class DownloadCallback implements Callback {
    final MainActivity activity;

    DownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onResponse(Response res) throws IOException {
        activity.writeStream(res.body().byteStream(), activity.apkPath);
    }
}
