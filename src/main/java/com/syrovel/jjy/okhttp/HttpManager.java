package com.syrovel.jjy.okhttp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.shop.MainActivity;
import com.shop.MyApplication;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.eventbus.obj.FailMsg;
import com.syrovel.jjy.eventbus.obj.RequestEvent;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NetworkUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide OkHttp wrapper. Every static helper sends through the one client built by
 * getInstance(), so the timeouts and the cookie handler set on it apply to all calls.
 */
public class HttpManager {

    private static HttpManager instance;
    /**
     * One FailMsg object is shared by all failed postWithTag and post calls; its error field is
     * overwritten before each post.
     */
    static FailMsg failMsg = new FailMsg();
    public static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType markdownType = MediaType.parse("text/x-markdown; charset=utf-8");
    public OkHttpClient client;
    /**
     * Cookie header sent by postWithTag and post; empty means no cookie header is added. It is
     * refreshed from responses by saveCookies and SaveCookieCallback.
     */
    public static String cookieValue = "";
    public static String cookieHeaderName = "cookie";
    /**
     * When true, the next ActivityCallback response stores cookies and clears the flag, so one
     * setting captures one response.
     */
    public static boolean cookiePending = false;

    private Handler mainHandler;

    /**
     * One-shot switch: execute skips the progress dialog when false, then sets it back to true, so
     * callers must clear it right before each call.
     */
    public static boolean showDialog = true;

    /**
     * The second null check inside the lock keeps two threads from each building a client.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    private HttpManager() {
        client = new OkHttpClient();
        client.setConnectTimeout(10, TimeUnit.SECONDS);
        client.setWriteTimeout(20, TimeUnit.SECONDS);//写入超时
        client.setReadTimeout(30, TimeUnit.SECONDS);
        // With the system property shop.server set (read at each request, so it may be set after
        // this client is built), every request goes to that server, keeping its path and query;
        // the Host header keeps the host asked for.
        client.interceptors().add(chain -> {
            final String server = System.getProperty("shop.server");
            if (server == null) {
                return chain.proceed(chain.request());
            }
            final HttpUrl target = HttpUrl.parse(server);
            HttpUrl url = chain.request().httpUrl();
            return chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .header("Host", url.host())
                    .build());
        });
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 上传文件
     **/
    public static RequestBody createFileBody(final MediaType contentType,
                                             final File file) {
        return new FileRequestBody(contentType, file);
    }

    /**
     * Runs the request asynchronously under a dismissable progress dialog; results reach
     * requestCallback on the activity's UI thread. Without network nothing is sent, any dialog is
     * dismissed and the activity is finished unless it is MainActivity.
     */
    public static void execute(final Activity activity, Request request, final RequestCallback requestCallback) {
        //没网络的情况下弹出提示；
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            MessageDialog.dismissCurrent();
            ToastUtils.show("网络连接异常...");
            if (activity != null && !(activity instanceof MainActivity)) {
                activity.finish();
            }
            return;
        }

        //如果没有登录并且需要检测登录
        if (Constants.loginRequired && MyApplication.getInstance().userBean == null) {
            ToastUtils.show("请登录后再操作...");
            Constants.loginRequired = true;
            return;
        }

        //需要显示且对话框未显示时才弹出
        if (showDialog && !MessageDialog.isDialogShowing()) {
            MessageDialog.showDismissable(activity, "请求处理中....");
        }
        showDialog = true;
        Constants.loginRequired = true;
        String urlString = request.urlString();
        try {
            // Exceptions thrown while enqueuing are only printed; requestCallback is not called
            // then.
            getInstance().client.newCall(request).enqueue(new ActivityCallback(activity, requestCallback, urlString));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tags the request with context so calls can be cancelled by that tag. pending=true makes the
     * callback store response cookies. Without network it returns silently and posts no event.
     */
    public static void postWithTag(final Context context, String url, RequestBody body, final RequestEvent eventType, boolean pending) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) return;
        Request request;
        if (TextUtils.isEmpty(cookieValue)) {
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .tag(context)
                    .build();
        } else {//设置了cookie就
            request = new Request.Builder()
                    .url(url)
                    .tag(context)
                    .addHeader(cookieHeaderName, cookieValue)
                    .post(body)
                    .tag(context)
                    .build();
        }
        getInstance().client.newCall(request).enqueue(new SaveCookieCallback(pending, url, eventType));
    }

    /**
     * Needs network and a logged-in user whatever Constants.loginRequired holds; otherwise it shows a
     * toast and callback never runs.
     */
    public static void enqueueLoggedIn(Request request, Callback callback) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            ToastUtils.show("网络异常");
            return;
        }
        if (MyApplication.getInstance().userBean == null) {
            ToastUtils.show("未登录");
            return;
        }
        getInstance().client.newCall(request).enqueue(callback);
    }


    /**
     * Replaces Constants.setCookieValues with this response's Set-Cookie values, then keeps the
     * first Cookie value the handler would send to url. Relies on the handler installed by
     * setCookieManager.
     */
    static void saveCookies(Response response, String url) {
        Map<String, List<String>> stringListMap = new HashMap<>();
        try {
            List<String> values = response.headers().values("Set-Cookie");
            Constants.setCookieValues.clear();
            for (int j = 0; j < values.size(); j++) {
                Constants.setCookieValues.add(values.get(j));
            }
            // get() builds the Cookie header from cookies already held by the manager for this
            // URI.
            stringListMap = getInstance().client.getCookieHandler().get(URI.create(url), response.headers().toMultimap());
            for (String temp : stringListMap.keySet()) {
                if ("Cookie".equals(temp)) {
                    cookieValue = stringListMap.get(temp).get(0);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as postWithTag without a tag; cookies are stored through saveCookies, which also
     * refreshes Constants.setCookieValues.
     */
    public static void post(String url, RequestBody body, final RequestEvent eventType, boolean pending) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) return;
        Request request;
        if (TextUtils.isEmpty(cookieValue)) {
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        } else {//设置了cookie就
            request = new Request.Builder()
                    .url(url)
                    .addHeader(cookieHeaderName, cookieValue)
                    .post(body)
                    .build();
        }
        getInstance().client.newCall(request).enqueue(new ResponseCallback(pending, url, eventType));
    }

    /**
     * Accepts every cookie. Must run before any saveCookies call, which reads from this handler.
     */
    public static void setCookieManager(CookieManager cookieManager) {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        getInstance().client.setCookieHandler(cookieManager);
    }

    /**
     * Returns silently without network, so callback never runs. The login check applies only while
     * Constants.loginRequired is true, and the flag is reset to true.
     */
    public static void enqueueSafely(Request request, Callback callback) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) return;
        if (Constants.loginRequired && MyApplication.getInstance().userBean == null) {
            ToastUtils.show("未登录");
            Constants.loginRequired = true;
            return;
        }
        Constants.loginRequired = true;
        try {
            getInstance().client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
