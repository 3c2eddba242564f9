/*
 * Adapts an OkHttp Callback to a RequestCallback for calls started from an Activity. Results
 * arrive on the network thread and go to FailureRunnable or SuccessRunnable through runOnUiThread,
 * so the RequestCallback runs on the UI thread. Both paths first dismiss the current
 * MessageDialog. While HttpManager.cookiePending is set, a successful response with an activity
 * saves cookies for url and clears the flag.
 */
package com.syrovel.jjy.okhttp;

import android.app.Activity;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.eventbus.obj.ViewVisibilityEvent;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;

final class ActivityCallback implements Callback {
    final Activity activity;
    final RequestCallback callback;
    final String url;

    ActivityCallback(Activity activity, RequestCallback callback, String url) {
        this.activity = activity;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onFailure(final Request request, final IOException e) {
        LogUtils.d("error " + e.getMessage());
        MessageDialog.dismissCurrent();
        // With a null activity the RequestCallback is never called.
        if (activity != null) {
            // A failure whose message is "Canceled" posts no ViewVisibilityEvent, but onError
            // still runs.
            if (!"Canceled".equals(e.getMessage())) {
                EventBus.getDefault().post(new ViewVisibilityEvent(activity));
            }
            activity.runOnUiThread(new FailureRunnable(this, request, e));
        }
    }

    @Override
    public void onResponse(final Response response) {
        MessageDialog.dismissCurrent();
        try {
            // The body is read here on the network thread. A read failure goes to the catch and
            // posts a ViewVisibilityEvent; onError is not called.
            final String string = response.body().string();
            if (activity != null) {
                if (HttpManager.cookiePending) {
                    HttpManager.saveCookies(response, url);
                    HttpManager.cookiePending = false;
                }
                activity.runOnUiThread(new SuccessRunnable(this, string));
            }
        } catch (IOException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new ViewVisibilityEvent(activity));
        }
    }
}
