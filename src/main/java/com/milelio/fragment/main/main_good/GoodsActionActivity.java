/*
 * Activity that shows a web page whose address comes from the launching intent's "url" extra.
 * onCreate reads the extra into the static url field, adds an application-context WebView to the
 * bar container and calls initWebView to configure and load it. onDestroy empties the container,
 * clears the static WebView callback with injectWindowManager, then destroys the web view and
 * drops the field.
 */
package com.milelio.fragment.main.main_good;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.view.LayoutConfig;

import java.lang.reflect.Field;

@LayoutConfig(title = 2131099859)
public class GoodsActionActivity extends BaseActivity {

    WebView webView;

    /**
     * Static, so every instance shares it and it keeps the last address after the activity ends;
     * onCreate overwrites it before initWebView reads it.
     */
    private static String url = "";

    FrameLayout container;

    private LinearLayout webContainer;

    private void initWebView() {
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GoodsActionWebViewClient(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.setWebChromeClient(new GoodsActionWebChromeClient(this));
        webView.loadUrl(url);
    }

    // Replaces the WindowManager held by the old WebView's static config callback, if present
    public void injectWindowManager(WindowManager windowManager) {
        // Each step reads a private field's type to find the next class; a missing field or an
        // access error falls into the empty catch and leaves the callback untouched.
        try {
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreClass = mWebViewCoreField.getType();

            Field mBrowserFrameField = mWebViewCoreClass.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = mBrowserFrameField.getType();

            Field sConfigCallbackField = mBrowserFrameClass.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallback = sConfigCallbackField.get(null);
            // Reading a static field takes null as the target; a null result means there is
            // nothing to replace.
            if (sConfigCallback == null) {
                return;
            }

            Field mWindowManagerField = sConfigCallbackField.getType().getDeclaredField("mWindowManager");
            mWindowManagerField.setAccessible(true);
            mWindowManagerField.set(sConfigCallback, windowManager);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903080);

        webContainer = (LinearLayout) findViewById(R.id.bar_container);
        container = (FrameLayout) findViewById(R.id.container);

        // Must run before initWebView, which loads whatever url holds at that moment.
        url = getIntent().getStringExtra("url");
        webView = new WebView(getApplicationContext());
        // The application context keeps the web view from holding a reference to this activity.
        webContainer.addView(webView);

        initWebView();
    }

    @Override
    public void onDestroy() {
        // The web view is taken out of its parent before it is destroyed, and webView is set to
        // null afterwards so later calls see no view.
        if (webContainer != null) {
            webContainer.removeAllViews();
        }
        injectWindowManager(null);
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
