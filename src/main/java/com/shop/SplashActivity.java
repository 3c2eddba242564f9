/*
 * Splash screen. onCreate records whether this is the first launch and fires a logo request whose
 * result LogoCacheCallback caches. It then either opens the SplashActivity1 intro screen or posts
 * a one-second delayed message, which SplashDelayHandler turns into autoLogin. autoLogin finishes
 * when there is no network, replays saved credentials to the login endpoint when they exist, or
 * goes straight to the main screen. The login reply returns through LoginResultCallback to
 * handleLoginResult, which saves the token and session cookie, posts login events on success and
 * always ends at startMain.
 */
package com.shop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.syrovel.jjy.base.BaseFragmentActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.Data;
import com.syrovel.jjy.entity.GoodComment;
import com.syrovel.jjy.entity.UserBean;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.RefreshEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.CacheUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NetworkUtils;
import com.syrovel.jjy.utils.ObjectStorage;
import com.syrovel.jjy.utils.ShareImageUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.utils.WeakHandler;
import com.syrovel.jjy.view.SplashActivity1;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

public class SplashActivity extends BaseFragmentActivity {

    /**
     * Delivers the delayed message from onCreate to SplashDelayHandler, which calls autoLogin.
     */
    WeakHandler delayHandler = new WeakHandler(new SplashDelayHandler(this));
    /**
     * 是否第一次启动
     */
    private boolean firstLaunch;

    @Override
    public void onRetry() {

    }

    /**
     * Posts page 1 of the logo query. LogoCacheCallback caches the reply and drops any failure.
     */
    private void requestLogos() {
        RequestBody body = new FormEncodingBuilder().add("page", "1").build();
        Request request = new Request.Builder()
                .url("https://203.0.113.10:8080/shop_pc/logo_queryAllLogo.action")
                .post(body)
                .tag(this)
                .build();

        // These static HttpManager and Constants flags are set just before execute, so this
        // request runs with loginRequired and showDialog both false.
        Constants.loginRequired = false;
        HttpManager.showDialog = false;
        HttpManager.execute(this, request, new LogoCacheCallback(this));
    }

    final void autoLogin() {
        // These are saved credentials from local object storage. A null value or isNull() means
        // there is nothing to replay, which leads to startMain.
        final Data daemon = (Data) ObjectStorage.readObject("data.daemon", this);
        // With no connection, the splash closes any current message dialog, shows a toast and
        // finishes without opening another screen.
        if (!NetworkUtils.isConnected(MyApplication.getInstance())) {
            MessageDialog.dismissCurrent();
            ToastUtils.show("网络连接异常...");
            this.finish();
        } else if (daemon != null && !daemon.isNull()) {
            RequestBody body = new FormEncodingBuilder()
                    .add("action_flag", "user_login")
                    .add("mobile_phone", daemon.getUsername())
                    .add("user_password", daemon.getPwd())
                    .build();

            Request request = new Request.Builder()
                    .url("https://www.shop.example/app/login_app.php")
                    .post(body)
                    .tag(this)
                    .build();

            // cookiePending is set before sending. handleLoginResult later saves
            // HttpManager.cookieValue as the session value.
            HttpManager.cookiePending = true;
            Constants.loginRequired = false;
            HttpManager.showDialog = false;
            HttpManager.execute(this, request, new LoginResultCallback(this));
        } else {
            startMain();
        }
    }

    public void startMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity_.class);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Unparseable JSON or a null result skips all storage and opens the main screen.
     */
    public void handleLoginResult(String s) {
        UserBean bean;
        Gson gson = new Gson();
        try {
            bean = gson.fromJson(s, UserBean.class);
        } catch (JsonSyntaxException e) {
            startMain();
            e.printStackTrace();
            return;
        }
        // An address whose province is null or empty is dropped, so later code sees either no
        // address or one that has a province.
        if (bean != null && bean.address != null && (bean.address.province == null || TextUtils.isEmpty(bean.address.province))) {
            bean.address = null;
        }
        if (bean == null) {
            startMain();
            return;
        }
        // The token and session cookie are saved before the return code is checked, so they are
        // written even when the code reports a failed login.
        SharedPreferences prefs = getSharedPreferences(Constants.appCode, MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString(Constants.tokenKey, bean.getToken());
        ed.putString(Constants.sessionKey, HttpManager.cookieValue);
        ed.commit();
        // Only code "0" logs the user in: the user is set on MyApplication, the reply is copied
        // into ResponseHolder.body, and three events are posted. Codes "1", "2" and anything else
        // only show a toast.
        switch (bean.getRetcode()) {
            case "0": {
                MyApplication.getInstance().setUserBean(bean);
                // Clearing first leaves the shared buffer holding only this reply.
                ResponseHolder.body.setLength(0);
                ResponseHolder.body.append(s);
                EventHolder.accountEvent.action = "user_login";
                de.greenrobot.event.EventBus.getDefault().post(EventHolder.accountEvent);
                de.greenrobot.event.EventBus.getDefault().post(new GoodComment());
                de.greenrobot.event.EventBus.getDefault().post(new RefreshEvent());
                break;
            }
            case "1":
                ToastUtils.show("用户名不存在");
                break;
            case "2":
                ToastUtils.show("密码错误");
                break;
            default:
                ToastUtils.show("服务器异常");
                break;
        }
        // Every path through this method ends at startMain.
        startMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_pink);
        topNavigation.setGone();

        // A missing preference defaults to "no", so any value other than "ok" counts as a first
        // launch. The preference is then written as "ok".
        String isFirst = "no";
        SharedPreferences sp = getSharedPreferences(Constants.isFirstKey, Context.MODE_PRIVATE);
        isFirst = sp.getString("isFirst", isFirst);
        if ("ok".equals(isFirst)) {
            firstLaunch = false;
        } else {
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("isFirst", "ok");
            ed.commit();
            firstLaunch = true;
            ShareImageUtils.copyShareIcon(this);
        }

        // The logo request is sent on every launch, before either branch below runs.
        requestLogos();

        if (firstLaunch) {
            Intent intent = new Intent(SplashActivity.this, SplashActivity1.class);
            startActivity(intent);
            finish();
        } else {
            // SplashDelayHandler does not check the message code 1; it calls autoLogin for any
            // message it receives.
            delayHandler.sendEmptyMessageDelayed(1, 1000);
        }
        // This only logs the combined app cache and image disk cache size. Any exception is
        // printed so it cannot interrupt onCreate.
        try {
            com.apkfuns.logutils.LogUtils.d("缓存大小  " + CacheUtils.formatSize(CacheUtils.getCacheSize(this) + CacheUtils.getFolderSize(ImageLoader.getInstance().getDiskCache().getDirectory())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("SplashActivity", "destory");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
