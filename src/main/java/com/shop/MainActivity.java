/*
 * Hosts the tabbed main screen. It takes the main data string from a local SnappyDB cache or, when
 * that is empty, requests it over the network; then it builds the main fragment, wires up the tab
 * group and checks whether a newer APK should be offered. switchFragment shows and hides fragments
 * in one container, and currentTag records which tab is active for the retry logic. downloadApk,
 * writeStream and installApk share the apkPath and progressDialog fields. EventBus handlers react
 * to login, failure and state events, and a two-slot timestamp array implements exit on a double
 * back press.
 */
package com.shop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.base.BaseFragmentActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.eventbus.obj.CurrentUrlHolder;
import com.syrovel.jjy.eventbus.obj.FailMsg;
import com.syrovel.jjy.eventbus.obj.LoginEvent;
import com.syrovel.jjy.eventbus.obj.PageEvent;
import com.syrovel.jjy.eventbus.obj.StateEvent;
import com.syrovel.jjy.fragment.communication.FragmentComm;
import com.milelio.fragment.main.main_good.FragmentMain2;
import com.milelio.fragment.main.main_good.OnFragmentInteractionListener;
import com.syrovel.jjy.fragment.me.FragmentMe;
import com.syrovel.jjy.fragment.shop.FragmentShop;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.okhttp.ProgressClients;
import com.syrovel.jjy.service.FileStorage;
import com.syrovel.jjy.utils.ActivityStack;
import com.syrovel.jjy.utils.AppInitializer;
import com.syrovel.jjy.utils.AppVersion;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.JsonUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.NestRadioGroup;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@LayoutConfig(titleRes = 2131099837)
public class MainActivity extends BaseFragmentActivity implements OnFragmentInteractionListener {
    public NestRadioGroup radioGroup;
    RadioButton shopTab,commTab,meTab,mainTab,tabExtra;
    protected FragmentMe meFragment;
    protected FragmentComm commFragment;
    public boolean headerHidden;
    Fragment currentFragment;
    FragmentMain2 mainFragment;
    private FragmentTransaction fragmentTransaction;
    String currentTag;
    private WebView webView;
    FragmentShop shopFragment;
    String mainData,apkPath;
    ProgressDialog progressDialog;
    String downloadUrl = "";
    private String apkDir;
    /**
     * Uptime in milliseconds of the last two back presses, oldest first; both slots start at zero.
     */
    long[] exitTimes = new long[2];


    /**
     * 下载完毕后，apk存储输出流
     */
    void writeStream(InputStream inputStream, String path) throws IOException {
        File file = null;
        OutputStream outputStream = null;
        try {
            file = new File(path);
            outputStream = new FileOutputStream(file);
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            byte buffer[] = new byte[4 * 1024];
            while (true) {
                int temp = inputStream.read(buffer);
                if (temp == -1) {
                    break;
                }
                outputStream.write(buffer, 0, temp);
            }

            outputStream.flush();
        } catch (IOException e) {
            // A read or write error is only logged, the dialog is closed and the method returns
            // normally. progressDialog must already exist, as set by downloadApk.
            e.printStackTrace();
            progressDialog.dismiss();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * True when both numbers are even or both are odd, but always false when num2 is 0, so a
     * server version of 0 never matches.
     */
    private boolean isSameParity(int num1, int num2) {
        if (num2 == 0) {
            return false;
        } else if (num1 % 2 == 0 && num2 % 2 == 0) {
            return true;
        } else if (num1 % 2 != 0 && num2 % 2 != 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Starts an asynchronous download into the download directory as shop.apk. apkPath and
     * progressDialog are kept in fields because installApk and writeStream read them later. The
     * dialog cannot be cancelled by the user, so only a dismiss call closes it, and its progress
     * runs on a 0–100 scale.
     */
    void downloadApk(String url) {
        apkDir = FileStorage.getDownloadDir();
        apkPath = apkDir+"shop.apk";
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("示例应用新版本更新中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(100);
        ProgressUpdateListener progressUpdateListener = new ProgressUpdateListener(this);
        Request apkRequest = new Request.Builder()
                .url(url)
                .tag(this)
                .build();
        LogUtils.d(apkPath);
        // A progress interceptor is added to the shared client and the call is enqueued, so
        // DownloadCallback receives the result off the main thread.
        ProgressClients.addProgressInterceptor(HttpManager.getInstance().client, progressUpdateListener).newCall(apkRequest).enqueue(new DownloadCallback(this));
    }

    /**
     * Checks the radio button for a fragment tag, and an unknown tag leaves the selection
     * unchanged. A change of selection fires the MainTabCheckedListener set in setupTabListener.
     */
    final void selectTab(final String string) {
        switch (string) {
            case "FragmentMain":
                radioGroup.check(R.id.btn_main);
                break;
            case "FragmentComm":
                radioGroup.check(R.id.btn_community);
                break;
            case "FragmentShop":
                radioGroup.check(R.id.btn_shop);
                break;
            case "FragmentMe":
                radioGroup.check(R.id.btn_me);
                break;
        }
    }


    /**
     * Needs mainData to be set: it is passed to the main fragment and parsed again by checkUpdate.
     */
    final void initFragments() {
        mainFragment = FragmentMain2.newInstance(mainData, null);
        // A blank Fragment serves as the hide target because switchFragment returns early on null.
        // Since it differs from mainFragment, the transaction is actually committed.
        // currentFragment is only updated afterwards.
        currentFragment = new Fragment();
        switchFragment(currentFragment, mainFragment, "FragmentMain");
        currentFragment = mainFragment;
        setupTabListener();
        MyApplication.getInstance().logScreenInfo(MainActivity.this);
        new AppInitializer().init();
        checkUpdate();
    }

    /**
     * Posts a request for page 1 of the logo data and clears Constants.loginRequired before
     * sending it; MainDataCallback handles the response.
     */
    private void loadLogo() {
        RequestBody formBody = new FormEncodingBuilder()
                .add("page", "1")
                .build();
        Request request = new Request.Builder()
                .url("https://203.0.113.10:8080/shop_pc/logo_queryAllLogo.action")
                .post(formBody)
                .tag(this)
                .build();
        Constants.loginRequired = false;
        HttpManager.execute(MainActivity.this, request, new MainDataCallback(this));

    }

    private void checkUpdate() {
        Log.e("version", Build.VERSION.SDK_INT + "");
        int versionNum = 0;
        String versionFlag = JsonUtils.getJsonString(mainData, "version");
        String ecsVersion = JsonUtils.getJsonString(mainData, "ecsVersion");
        // Only when the flag is "0" are the server version number and download URL read. Otherwise
        // versionNum stays 0 and isSameParity then blocks the dialog.
        if ("0".equals(versionFlag)) {
            Gson gson = new Gson();
            MainDataBean.EcsVersionEntity ecsVersionEntity = gson.fromJson(ecsVersion, MainDataBean.EcsVersionEntity.class);
            versionNum = ecsVersionEntity.getVersionnumber();
            downloadUrl = ecsVersionEntity.getVersionaddress().trim();
        }
        // FileStorage is set up before any update dialog appears, so downloadApk can ask it for
        // the download directory.
        FileStorage.init(getApplicationContext());
        int code = AppVersion.getVersionCode(this);
        LogUtils.d("本地版本号 " + code +
                "downloadUrl " + downloadUrl +
                "服务器版本号 " + versionNum);
        LogUtils.d("downloadUrl " + downloadUrl);
        // Example: local code 3, server 5 and a non-empty URL are both odd with 5 > 3, so the
        // dialog shows. With server 4 the parity differs and nothing appears.
        if (isSameParity(code, versionNum) && versionNum > code && !TextUtils.isEmpty(downloadUrl)) {
            new AlertDialog.Builder(this).setTitle("软件更新")
                    .setMessage("发现新版本,请更新噢!!!")
                    .setPositiveButton("马上更新", new UpdateDialogClickListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    final void installApk() {
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        /* 安装应用的意图 */
        Intent intent = new Intent(Intent.ACTION_VIEW);
        /* 设置intent 的file和MimeType属性 */
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = "application/vnd.android.package-archive";
        String dataUri = "file://" + file.toString();
        intent.setDataAndType(Uri.parse(dataUri), type);
        /* 开始安装 */
        startActivity(intent);
    }


    private void setupTabListener() {
        radioGroup.setOnCheckedChangeListener(new MainTabCheckedListener(this));
    }


    /**
     * Runs once the views are bound (see MainActivity_.onViewChanged). A SnappyDB read failure is
     * only logged and leaves mainData null, which then takes the network path just like an empty
     * cache.
     */
    public void initViews() {
        topNavigation.setGone();
        topNavigation.setRightLayoutVisible(View.GONE);
        topNavigation.setLeftIconVisible(new MainViewClickListener(this));
        try {
            DB snappyDB = DBFactory.open(this);
            mainData = snappyDB.get(Constants.mainDataKey);
            snappyDB.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        LogUtils.d("数据库取出来的 " + mainData);
        if (TextUtils.isEmpty(mainData)) {
            loadLogo();
        } else {
            //加载首页
            initFragments();
        }
        setFinishOnClose(false);
        // mainTab gets its own click listener in addition to the group's checked-change listener.
        mainTab.setOnClickListener(new MainTabDoubleTapListener(this));
        setVisibilityEnabled(true);
    }

    @Override
    public void onHeightChanged(int tabIndex) {
        if (mainFragment != null) {

        }
    }

    /**
     * Both fragments must be non-null, or nothing happens, not even the tag update. If
     * showFragment is already current, only the tag changes. A fragment not yet added is added to
     * the container under its tag; otherwise it is just shown. Callers must update currentFragment
     * themselves.
     */
    public void switchFragment(Fragment hideFragment, Fragment showFragment, String tag) {
        if (hideFragment == null || showFragment == null) {
            return;
        }
        currentTag = tag;
        if (currentFragment != showFragment) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!showFragment.isAdded()) {
                fragmentTransaction.hide(hideFragment).add(R.id.container, showFragment, tag).commit();
            } else {
                fragmentTransaction.hide(hideFragment).show(showFragment).commit();
            }
        }
        if (!currentTag.equals("FragmentMain")) {

        }
    }


    public void setActionBarTitle(String title) {
        topNavigation.setTitle(title);
        topNavigation.setVisible();
        topNavigation.setLeftIconVisible(new MainButtonClickListener(this));
    }

    @Override
    public void setScrollEnabled(boolean enabled) {

    }

    /**
     * Retries for the active tab. The shop tab reloads the cart. The main tab, or no tab yet (null
     * tag, as before initFragments runs), reloads the logo data. Other tabs do nothing.
     */
    @Override
    public void onRetry() {
        if ("FragmentShop".equals(currentTag)) {
            shopFragment.loadCart();
        } else if (currentTag == null || currentTag.equals("FragmentMain")) {
            loadLogo();
        }


    }

    /**
     * Checks main and then shop, so shop ends up selected; each change of selection can fire the
     * tab listener.
     */
    public void resetTabs() {

        radioGroup.check(R.id.btn_main);
        radioGroup.check(R.id.btn_shop);
        showTabs();
    }

    @Override
    public void onEmptyCartImageClick() {
        radioGroup.check(R.id.btn_main);
    }

    @Override
    public void goBack() {
        exitOnDoubleBack();
    }


    /**
     * Drops the older timestamp, appends the current uptime and exits when the earlier press was
     * within 2000 ms. Example: presses at 10000 and 11500 give [10000, 11500], and 10000 >= 9500,
     * so the app exits. A press at 13000 after 10000 does not exit. The toast shows on every
     * press.
     */
    void exitOnDoubleBack() {
        ToastUtils.show("再按一次退出");
        System.arraycopy(exitTimes, 1, exitTimes, 0, exitTimes.length - 1);
        exitTimes[exitTimes.length - 1] = SystemClock.uptimeMillis();
        if (exitTimes[0] >= (SystemClock.uptimeMillis() - 2000)) {
            MobclickAgent.onKillProcess(this);
            // 杀进程
            ActivityStack.getInstance().exitApp((Context) this);
        }
    }


    public void hideTabs() {

        radioGroup.setVisibility(View.GONE);
    }


    public void showTabs() {
        radioGroup.setVisibility(View.VISIBLE);
    }


    public void hideHeader() {
        headerHidden = true;
        topNavigation.setGone();
    }

    @Override
    public int getTabIndex() {
        return 0;
    }


    /**
     * Keeps the first attached instance of each fragment type, so fragments that are added or
     * restored become reachable through the fields. Later instances of a type that is already set
     * are ignored.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (mainFragment == null && fragment instanceof FragmentMain2) {
            mainFragment = (FragmentMain2) fragment;
        } else if (shopFragment == null && fragment instanceof FragmentShop) {
            shopFragment = (FragmentShop) fragment;
        } else if (commFragment == null && fragment instanceof FragmentComm) {
            commFragment = (FragmentComm) fragment;
        } else if (meFragment == null && fragment instanceof FragmentMe) {
            meFragment = (FragmentMe) fragment;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(FailMsg msg) {
        MessageDialog.dismissCurrent();
    }

    public void onEventMainThread(StateEvent stateEvent) {
        if (stateEvent.enabled) {
            radioGroup.check(R.id.btn_main);
        }
    }


    /**
     * On "user_login_out" every other activity is finished and this one restarts with its own
     * launch intent and no animation. On "user_login" the community fragment repeats automatic
     * login, but only if it and its WebView exist.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent.action.equals("user_login_out")) {
            ActivityStack.getInstance().finishOthers(MainActivity.this);
            LogUtils.d(ActivityStack.getActivityStack().toString());
            Intent intent = (getIntent());
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(intent);
        } else if (loginEvent.action.equals("user_login")) {
            if(null!=commFragment&& null!=commFragment.webView){
                commFragment.reloadAutomaticLogin();
            }
        }
    }

    public void onEventMainThread(PageEvent pageEvent) {

    }

    /**
     * Reads the static CurrentUrlHolder.currentUrl, not the event object; "OK" sends the user back
     * to the main tab.
     */
    public void onEventMainThread(CurrentUrlHolder currentUrlHolder) {
        if ("OK".equals(CurrentUrlHolder.currentUrl)) {
            radioGroup.check(R.id.btn_main);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        String currentResolution = "Resolution: " + dm.widthPixels + "*" + dm.heightPixels;
        Log.e("MainActivity", DensityUtils.pxToDp(this, radioGroup.getHeight()) + "  " + currentResolution);
    }


}
