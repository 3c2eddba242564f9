/*
 * Activity that shows the page for one subject in an application-context WebView. onCreate reads
 * the "id" and "name" extras, titles the bar with the name and builds the address from
 * Constants.hometownSubjectListUrl plus the id. It then calls initWebView to load that address.
 * goBack walks the page history first, and onDestroy clears the static WebView callback and
 * destroys the view.
 */
package com.milelio.fragment.main.main_good;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;

import java.lang.reflect.Field;

@LayoutConfig(title = 2131099953)
public class SubjectActivity extends BaseActivity {

    WebView webView;

    FrameLayout container;

    private LinearLayout webContainer;
    /**
     * Built only in onCreate, before initWebView reads it.
     */
    private String url;
    private String subjectId;
    private String subjectName;

    private void initWebView() {
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SubjectWebClient(this));
        // Images load automatically from KitKat on and not on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.setWebChromeClient(new SubjectWebChromeClient(this));
        webView.loadUrl(url);
    }

    // Replaces the WindowManager held by the old WebView's static config callback, if present
    public void injectWindowManager(WindowManager windowManager) {
        // Each getDeclaredField throws when the field does not exist on the running release, and
        // the catch swallows it, so the method then does nothing.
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
    public void goBack() {
        // Back moves through the web history first and leaves the screen only when there is no
        // earlier page.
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
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);
        subjectId = getIntent().getStringExtra("id");
        subjectName = getIntent().getStringExtra("name");
        // The title is set from the "name" extra before the id is checked.
        topNavigation.setTitle(subjectName);
        // TextUtils.isEmpty treats both a missing extra (null) and "" as empty; either case shows
        // a toast and calls finish().
        if (TextUtils.isEmpty(subjectId)) {
            ToastUtils.show("数据异常");
            finish();
        }
        // The id is appended as is: id "12" gives the constant followed by "12".
        url = Constants.hometownSubjectListUrl + subjectId;
        initWebView();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; then the container is emptied so the web view is detached
        // before destroy().
        super.onDestroy();
        if (webContainer != null) {
            webContainer.removeAllViews();
        }
        injectWindowManager(null);
        if (webView == null) {
            return;
        }
        webView.setVisibility(View.GONE);
        webView.removeAllViews();
        webView.destroy();
    }
}
