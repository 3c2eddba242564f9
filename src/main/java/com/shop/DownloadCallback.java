/*
 * OkHttp callback for the download started from MainActivity. On success it hands the response
 * stream to activity.writeStream along with activity.apkPath; on failure it dismisses the progress
 * dialog and shows the error text.
 */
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
    public void onFailure(Request request, final IOException e) {
        // OkHttp calls back off the main thread, so the dialog and toast work is posted through
        // runOnUiThread.
        activity.runOnUiThread(() -> {
            activity.progressDialog.dismiss();
            ToastUtils.show(e.getMessage());
        });
    }

    @Override
    public void onResponse(Response res) throws IOException {
        // A non-success HTTP status is routed through onFailure with the code in the message, so
        // it gets the same dialog dismissal and toast as a network error.
        if (!res.isSuccessful()) {
            onFailure(res.request(), new IOException("下载失败: " + res.code()));
            return;
        }
        activity.writeStream(res.body().byteStream(), activity.apkPath);
    }
}
