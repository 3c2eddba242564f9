/*
 * Handles replies to HttpManager.postWithTag. A failure posts the shared HttpManager.failMsg; a
 * reply replaces ResponseHolder.body and then posts the caller's RequestEvent. When saveCookies is
 * set, it also stores a Set-Cookie header value in Constants.webCookie. It then asks the client's
 * cookie handler for the Cookie header it would send to url and keeps it in
 * HttpManager.cookieValue for later requests. All cookie work finishes before the event is posted.
 */
package com.syrovel.jjy.okhttp;

import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.RequestEvent;
import com.syrovel.jjy.utils.DebugLogger;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SaveCookieCallback implements Callback {
    final boolean saveCookies;
    final String url;
    final RequestEvent event;

    SaveCookieCallback(boolean saveCookies, String url, RequestEvent event) {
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
        String resultJson = response.body().string();
        DebugLogger.getInstance().log(resultJson);
        ResponseHolder.body.setLength(0);
        if (response.body() != null) {
            ResponseHolder.body.append(resultJson);
        }
        if (saveCookies) {
            Map<String, List<String>> stringListMap = new HashMap<>();
            try {
                Constants.webCookie = response.headers().get("Set-Cookie");
                // only header names are logged, cookie values stay out of the log
                DebugLogger.getInstance().log(response.headers().names().toString());
                // Needs the handler installed by HttpManager.setCookieManager. The returned map
                // holds the Cookie header the handler would send to url.
                Map<String, List<String>> cookieHeaders = HttpManager.getInstance().client.getCookieHandler().get(URI.create(url), response.headers().toMultimap());
                for (String temp : cookieHeaders.keySet()) {
                    DebugLogger.getInstance().log(temp);
                    // Only the first value of the Cookie entry is kept. Without such an entry,
                    // cookieValue keeps its previous value.
                    if ("Cookie".equals(temp)) {
                        HttpManager.cookieValue = cookieHeaders.get(temp).get(0);
                    }
                }
            } catch (IOException e) {
                // A cookie handler failure is only printed, and the event is still posted
                // afterwards.
                e.printStackTrace();
            }
        }
        EventBus.getDefault().post(event);
    }
}
