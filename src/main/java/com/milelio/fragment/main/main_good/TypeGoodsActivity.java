/*
 * Activity that shows the goods page for one category, named by the "type" extra, in an
 * application-context WebView. onCreate reads the type, sets a matching bar title, adds the web
 * view and calls initWebView, which puts the type into the page address. onDestroy empties the
 * container, clears the static WebView callback through injectWindowManager and destroys the view.
 */
package com.milelio.fragment.main.main_good;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.view.LayoutConfig;

import java.lang.reflect.Field;

@LayoutConfig(title = 2131099858)
public class TypeGoodsActivity extends BaseActivity {

    WebView webView;

    /**
     * Set from the "type" extra in onCreate; it supplies both the title choice and the act query
     * parameter.
     */
    private String type;

    FrameLayout container;

    private LinearLayout webContainer;

    private void initWebView() {
        // LOAD_NO_CACHE makes the web view fetch pages from the network instead of its cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // The database and the app cache share one folder under the app's files directory.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new TypeGoodsWebClient(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.setWebChromeClient(new TypeGoodsProgressClient(this));
        // The type is appended directly: type "man" ends the address with act=man.
        webView.loadUrl("http://www.mall.example/app/category_people.php?act=" + type);
    }

    // Replaces the WindowManager held by the old WebView's static config callback, if present
    public void injectWindowManager(WindowManager windowManager) {
        // Walks WebView's private mWebViewCore, mBrowserFrame and static sConfigCallback fields by
        // reflection; missing fields or access errors are caught and ignored, so the call does
        // nothing on releases without them.
        try {
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreClass = mWebViewCoreField.getType();

            Field mBrowserFrameField = mWebViewCoreClass.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = mBrowserFrameField.getType();

            Field sConfigCallbackField = mBrowserFrameClass.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallback = sConfigCallbackField.get(null);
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
        setContentView(R.layout.activity_our_goods);
        webContainer = (LinearLayout) findViewById(R.id.bar_container);
        container = (FrameLayout) findViewById(R.id.container);
        type = getIntent().getStringExtra("type");
        // A String switch calls type.hashCode(), so a null "type" extra throws
        // NullPointerException here; values outside the eight cases leave the title as it was.
        switch (type) {
            case "woman":
                topNavigation.setTitle("女主人");
                break;
            case "man":
                topNavigation.setTitle("男主人");
                break;
            case "girl":
                topNavigation.setTitle("小公主");
                break;
            case "boy":
                topNavigation.setTitle("小王子");
                break;
            case "groundma":
                topNavigation.setTitle("奶奶");
                break;
            case "groundpa":
                topNavigation.setTitle("爷爷");
                break;
            case "sister":
                topNavigation.setTitle("姐妹");
                break;
            case "brother":
                topNavigation.setTitle("兄弟");
                break;
            default:
                break;
        }
        // Created after the title is set; initWebView then relies on type having been read above.
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);

        initWebView();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy: the container is emptied and the static callback cleared
        // before the web view is destroyed.
        if (
                webContainer != null) {
            webContainer.removeAllViews();
        }
        injectWindowManager(null);
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
