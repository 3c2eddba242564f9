/*
 * Activity that shows a fixed page in an application-context WebView placed in the bar container.
 * onCreate builds the view and calls initWebView. goBack steps back through the page history
 * before leaving. onDestroy empties the container, clears the static WebView callback with
 * injectWindowManager and destroys the web view.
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

@LayoutConfig(title = 2131099938)
public class HomeSpeciatyActivity extends BaseActivity {

    WebView webView;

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
        webView.setWebViewClient(new HomeSpeciatyWebViewClient(this));
        // Images load automatically only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.setWebChromeClient(new HomeSpeciatyWebChromeClient(this));
        webView.loadUrl("http://m.mall.example/hometown.php?act=hometown");
    }

    // Replaces the WindowManager held by the old WebView's static config callback, if present
    public void injectWindowManager(WindowManager windowManager) {
        // Follows the chain of private fields WebView.mWebViewCore, then mBrowserFrame, then the
        // static sConfigCallback; on releases where any of these is absent, the exception is
        // swallowed and nothing changes.
        try {
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreClass = mWebViewCoreField.getType();

            Field mBrowserFrameField = mWebViewCoreClass.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = mBrowserFrameField.getType();

            Field sConfigCallbackField = mBrowserFrameClass.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            // A static field is read with null as the target instance.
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
    public void goBack() {
        // Back first moves through the web view's own history; only at its first page does the
        // activity handle back itself.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.goBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        webContainer = (LinearLayout) findViewById(R.id.bar_container);
        container = (FrameLayout) findViewById(R.id.container);
        // The application context keeps the web view from holding a reference to the activity.
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);
        initWebView();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after super.onDestroy; the container is emptied so the web view is detached
        // before destroy().
        super.onDestroy();
        if (webContainer != null) {
            webContainer.removeAllViews();
        }
        injectWindowManager(null);
        if (webView == null) {
            return;
        }
        // The view is hidden and stripped of child views, then destroy() releases it; the field
        // still points at the destroyed view.
        webView.setVisibility(View.GONE);
        webView.removeAllViews();
        webView.destroy();
    }
}
