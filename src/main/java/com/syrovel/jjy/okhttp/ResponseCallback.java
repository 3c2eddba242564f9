/*
 * Handles replies to HttpManager.post by publishing results over EventBus. A failure posts the
 * shared HttpManager.failMsg with the exception text. A reply copies its body into the shared
 * ResponseHolder.body buffer and then posts the caller's RequestEvent. Subscribers read the body
 * from that buffer, so it is replaced before the event goes out.
 */
package com.syrovel.jjy.okhttp;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.RequestEvent;
import com.syrovel.jjy.utils.DebugLogger;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Callback for HttpManager.post: same event flow as SaveCookieCallback, but it logs through LogUtils and
 * stores cookies through HttpManager.saveCookies.
 */
final class ResponseCallback implements Callback {
    final boolean saveCookies;
    final String url;
    final RequestEvent event;

    ResponseCallback(boolean saveCookies, String url, RequestEvent event) {
        this.saveCookies = saveCookies;
        this.url = url;
        this.event = event;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        DebugLogger.getInstance().log("出错了 " + e.toString());
        HttpManager.failMsg.error = e.toString();
        EventBus.getDefault().post(HttpManager.failMsg);
    }


    @Override
    public void onResponse(Response response) throws IOException {
        // string() consumes the body, so resultJson is the only copy of it.
        String resultJson = response.body().string();
        LogUtils.d(resultJson);
        // The buffer is cleared first so that it holds only this reply.
        ResponseHolder.body.setLength(0);
        if (response.body() != null) {
            ResponseHolder.body.append(resultJson);
        }
        // Cookies are saved before the event is posted, so subscribers already see the updated
        // HttpManager.cookieValue.
        if (saveCookies) {
            HttpManager.saveCookies(response, url);
        }
        EventBus.getDefault().post(event);
    }
}
