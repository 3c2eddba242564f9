/*
 * Sets up shared services when the process starts and holds process-wide user, screen and location
 * state. onCreate configures image loading over the shared OkHttp client, the screen size (which
 * also publishes the singleton), push, the map SDK and location listening. getInstance returns
 * null until initScreenSize has run. Login state lives in three places that setUserBean, logout
 * and ensureLoggedIn keep in step: the fields here, Session.currentUser, and an object persisted
 * under the key "userBean".
 */
package com.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.Goods_ServerCenter;
import com.syrovel.jjy.entity.UserBean;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.session.Session;
import com.syrovel.jjy.utils.AppInitializer;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.ObjectStorage;

import java.io.InputStream;
import java.net.CookieManager;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

public class MyApplication extends MultiDexApplication {
    /**
     * 单例
     */
    private static MyApplication instance;
    /**
     * 用户基本信息
     */
    public UserBean userBean;
    /**
     * 登录ID
     */
    public static String userId = "";
    /**
     * 用户是否登录
     */
    public boolean loggedIn = false;
    public int screenWidth;
    public int screenHeight;
    /**
     * 定位SDK
     */
    public LocationClient locationClient;
    public BaiduLocationReceiver locationListener;
    /**
     * 定位经纬度
     */
    public double latitude = -1, longitude = -1;
    public String lastProvince = "", lastCity = "", lastDistrict = "", lastStreet = "";

    public TextView statusView;
    public Vibrator vibrator;
    private float density;

    public static MyApplication getInstance() {
        return instance;
    }

    private void initScreenSize() {
        // 获得手机尺寸
        density = getResources().getDisplayMetrics().density;
        WindowManager wm = (WindowManager) getBaseContext()
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        // instance is assigned here rather than in onCreate itself, so getInstance works only
        // after this method has run.
        instance = this;
        HttpManager.setCookieManager(new CookieManager());
        Session.screenWidth = screenWidth;
        Session.screenHeight = screenHeight;
    }

    private void initLocation() {
        locationClient = new LocationClient(this.getApplicationContext());
        locationListener = new BaiduLocationReceiver(this);
        locationClient.registerLocationListener(locationListener);
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 11 dp at density 1.5 gives 16.5
     * + 0.5, which becomes 17. density is 0 until initScreenSize runs, so every result is 0 before
     * then.
     */
    public int dpToPx(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }


    public void logScreenInfo(Activity activity) {
       int width= activity.getWindowManager().getDefaultDisplay().getWidth();
        int height= activity.getWindowManager().getDefaultDisplay().getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        String currentResolution="真实分辨率："+width+"*"+height;
        int density = getResources().getDisplayMetrics().densityDpi;
        currentResolution +="  每英寸:"+density;
        Log.e("MainActivity",currentResolution);

    }

    /**
     * A null bean clears the login fields. Either way the value, null included, is persisted under
     * "userBean" and copied into Session.currentUser.
     */
    public void setUserBean(UserBean userBean) {
        if (userBean == null) {
            this.userBean = null;
            userId = "";
            loggedIn = false;
        } else {
            this.userBean = userBean;
            userId = userBean.getUser_id() + "";
            loggedIn = true;
        }
        ObjectStorage.writeObject("userBean", this, userBean);
        Session.currentUser = userBean;
    }

    /**
     * Once both coordinates differ from -1, each call posts a Goods_ServerCenter event and stops
     * the location client. The text is then shown on statusView if one is attached, and any
     * exception from setText is only logged.
     */
    public void setStatus(String str) {
        LogUtils.d(str);
        if (longitude != -1 && latitude != -1) {
            EventBus.getDefault().post(new Goods_ServerCenter());
            locationClient.stop();
        }
        try {
            if (statusView != null) {
                statusView.setText(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields first, then Session.currentUser, then the persisted object. Each of the
     * last two paths reruns initScreenSize and restores the fields through setUserBean, which also
     * writes the bean back to storage. Returns false only when all three sources are empty.
     */
    public boolean ensureLoggedIn() {
        if (loggedIn && userBean != null) {
            return true;
        } else if (Session.currentUser != null) {
            initScreenSize();
            setUserBean(Session.currentUser);
            return true;
        } else {
            Session.currentUser = (UserBean) ObjectStorage.readObject("userBean", this);
            if (Session.currentUser == null) {
                return false;
            } else {
                initScreenSize();
                setUserBean(Session.currentUser);
                return true;
            }
        }
    }

    /**
     * Clears the same state as setUserBean(null) and also empties Constants.webCookie.
     */
    public void logout() {
        this.userBean = null;
        userId = "";
        loggedIn = false;
        Constants.webCookie = "";
        Session.currentUser = null;
        ObjectStorage.writeObject("userBean", this, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoaderUtils.initImageLoader(getApplicationContext());
        // Glide fetches GlideUrl images through the shared HttpManager client rather than its
        // default loader.
        Glide.get(this).register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(HttpManager.getInstance().client));
        initScreenSize();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The map SDK is set up before initLocation creates the LocationClient.
        SDKInitializer.initialize(getApplicationContext());
        initLocation();
        LogUtils.configAllowLog = false;
        LogUtils.configTagPrefix = "Daemon-";
        new AppInitializer().init();
    }

    @Override
    public void onTerminate() {

        super.onTerminate();

    }

}
