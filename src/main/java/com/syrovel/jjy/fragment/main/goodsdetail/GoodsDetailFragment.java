/*
 * Shows a goods description page in a WebView inside the goods detail screen. The goods id comes
 * from the good_id argument, or from param1 when good_id is empty. onCreateView inflates the
 * layout, then addWebView builds a WebView on the application context, places it in the content
 * container and loads the page with network images blocked. DetailChromeClient hides
 * progressContainer and lifts the image block at full progress through the package-visible fields.
 * injectWindowManager receives the application's WindowManager when the view is created and null
 * on destroy.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.shop.R;
import com.syrovel.jjy.fragment.main.DetailWebViewClient;
import com.syrovel.jjy.utils.ToastUtils;

import java.lang.reflect.Field;

public class GoodsDetailFragment extends Fragment {

    /**
     * The param1 argument; used as the goods id when good_id is empty.
     */
    private String firstArg;
    private String secondArg;
    FrameLayout progressContainer;
    // 是否已经初始化 View.
    private boolean viewCreated;

    private LinearLayout contentContainer;
    /**
     * The host activity; onAttach throws ClassCastException when it does not implement
     * GoodsDetailListener.
     */
    private GoodsDetailListener listener;

    WebView webView;
    /**
     * True from addWebView until DetailChromeClient sees 100 percent progress and turns network
     * images back on.
     */
    boolean blockImages;
    private String goodId;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (GoodsDetailListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }

        goodId = getArguments().getString("good_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewCreated = true;
        // 选择数据源
        if (TextUtils.isEmpty(this.goodId)) {
            this.goodId = this.firstArg;
        }

        // With neither argument set, only a toast is shown and no view is created. addWebView
        // never runs, so webView stays null and onDestroy skips its teardown.
        if (TextUtils.isEmpty(this.goodId)) {
            ToastUtils.show("数据异常");
            return null;
        }

        // Points WebView's static config callback, where the platform has one, at the
        // application-level WindowManager; onDestroy resets it to null.
        injectWindowManager((WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        View root = inflater.inflate(R.layout.fragment_frag_goodsdetails, container, false);
        contentContainer = (LinearLayout) root.findViewById(R.id.content);
        progressContainer = (FrameLayout) root.findViewById(R.id.progress_container);
        addWebView();
        return root;
    }

    private void initWebView() {

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database and app cache both live under a webcache folder in the app's private files
        // directory.
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(cacheDirPath);  //设置数据库缓存路径
        webView.getSettings().setAppCachePath(cacheDirPath); //设置 Application Caches 缓存目录
        webView.getSettings().setAppCacheEnabled(true);  //开启 Application Caches 功能
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DetailWebViewClient(webView, progressContainer));
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Images are held back until DetailChromeClient reports 100 percent progress, so the page
        // text renders first.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebChromeClient(new DetailChromeClient(this));
        // The id is URI-encoded so characters such as & or spaces cannot break the query string.
        webView.loadUrl("http://www.shop.example/app/goods_details.php?id=" + Uri.encode(goodId));
    }

    protected void addWebView() {
        // Built on the application context, not the activity, so the view's context is not this
        // fragment's activity.
        webView = new WebView(getActivity().getApplicationContext());
        contentContainer.addView(webView);
        // Set before initWebView, so the flag already matches the image-blocking setting when the
        // chrome client first reports progress.
        blockImages = true;
        initWebView();
    }


    @Override
    public void onDestroy() {
        // The null checks cover the case where onCreateView returned early. Views are detached and
        // the window manager reference is cleared before the WebView is destroyed.
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
        injectWindowManager(null);
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        }
    }


    /**
     * Uses reflection to follow WebView.mWebViewCore, then its mBrowserFrame, then the static
     * sConfigCallback, and sets that callback's mWindowManager. If any field is missing on the
     * running platform, or the callback is null, the method returns without change and any
     * exception is swallowed.
     */
    public void injectWindowManager(WindowManager windowManager) {
        try {
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Field mBrowserFrameField = mWebViewCoreField.getType().getDeclaredField("mBrowserFrame");
            Field sConfigCallbackField = mBrowserFrameField.getType().getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallback = sConfigCallbackField.get(null);
            if (sConfigCallback == null) {
                return;
            }
            Field mWindowManagerField = sConfigCallbackField.getType().getDeclaredField("mWindowManager");
            mWindowManagerField.setAccessible(true);
            mWindowManagerField.set(sConfigCallback, windowManager);
        } catch (Exception e) {
            return;
        }
    }
}
