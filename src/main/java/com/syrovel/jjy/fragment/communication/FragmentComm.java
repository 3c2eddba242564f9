/*
 * Shows the community web page in a WebView with JavaScript enabled and links kept inside the
 * view. Before the first load and before every reload after login, the stored web cookie is copied
 * into the CookieManager for the page's domain, so the page sees the app's session. onCreateView
 * must run first, since both reload methods use webView.
 */
package com.syrovel.jjy.fragment.communication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shop.R;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.config.Constants;

/**
 * 社区: the community web page, shown in the app with the web session cookie.
 */
public class FragmentComm extends BaseFragment {

    static final String commUrl = "http://www.shop.example/app/community.php";

    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comm, container, false);
        webView = (WebView) view.findViewById(R.id.comm_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        syncCookies();
        webView.loadUrl(commUrl);
        return view;
    }

    private void syncCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The domain attribute is appended to the stored cookie string, so the cookie applies to
        // the whole site and not only to this page's URL.
        cookieManager.setCookie(commUrl, Constants.webCookie + ";domain=www.shop.example");
    }

    /**
     * Tab tapped again: back to the community start page if the user has navigated away.
     */
    public void reloadIfCanGoBack() {
        // canGoBack is false on the start page, so a repeated tap there does nothing.
        if (webView.canGoBack()) {
            webView.loadUrl(commUrl);
        }
    }

    /**
     * After a login the page is loaded again with the new session cookie.
     */
    public void reloadAutomaticLogin() {
        syncCookies();
        webView.reload();
    }
}
