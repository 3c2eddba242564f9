/*
 * Shows the goods category page in a WebView that is built in code with the application context
 * and added to the container layout. initWebView sets up storage, JavaScript, image loading and
 * the two clients, then loads the page. On destroy the view is detached, a static reflective
 * reference is cleared and the WebView is destroyed.
 */
package com.syrovel.jjy.fragment.main;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;

import java.lang.reflect.Field;

public class GoodsTypeActivity1 extends BaseActivity {

    private LinearLayout container;
    FrameLayout contentFrame;
    WebView webView;

    private void initWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
        //使用H5的缓存
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DetailWebViewClient(webView, contentFrame));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.loadUrl("http://www.shop.example/APP/goods_species.php");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type1);

        container = (LinearLayout) findViewById(R.id.container);
        contentFrame = (FrameLayout) findViewById(R.id.content_layout);
        // Created in code rather than from the layout, so it must be added to container before it
        // is shown and destroyed explicitly in onDestroy.
        webView = new WebView(getApplicationContext());
        container.addView(webView);

        initWebView();
    }

    @Override
    public void onRetry() {
    }

    /**
     * Follows WebView's internal fields mWebViewCore, mBrowserFrame and sConfigCallback by
     * reflection and sets the callback's mWindowManager. Where those fields are absent an
     * exception is thrown and silently ignored, so the call does nothing.
     */
    public void injectWindowManager(WindowManager windowMgr) {
        try {
            Field f = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> c = f.getType();
            f = c.getDeclaredField("mBrowserFrame");
            c = f.getType();
            f = c.getDeclaredField("sConfigCallback");
            f.setAccessible(true);
            Object sConfigCallback = f.get(null);
            if (null != sConfigCallback) {
                f = f.getType().getDeclaredField("mWindowManager");
                f.setAccessible(true);
                f.set(sConfigCallback, windowMgr);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from its parent before anything is torn down; the WebView itself is
        // only destroyed after super.onDestroy.
        if (container != null)
            container.removeAllViews();
        injectWindowManager(null);
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
