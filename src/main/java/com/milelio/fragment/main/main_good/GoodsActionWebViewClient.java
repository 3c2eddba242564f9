/*
 * Controls page loading for GoodsActionActivity's WebView. Links stay in the WebView only for one
 * host, and the loading container shown there is hidden by GoodsActionWebChromeClient at full
 * progress. Once a page finishes, image loading is switched on. On Lollipop and later, any request
 * whose URL contains icon.png is answered from the app's bundled asset of that name.
 */
package com.milelio.fragment.main.main_good;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;

class GoodsActionWebViewClient extends WebViewClient {
    final GoodsActionActivity activity;

    GoodsActionWebViewClient(GoodsActionActivity goodsActionActivity) {
        activity = goodsActionActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The setting is only flipped when it is off. Network image blocking is lifted on every
        // finished page, so images fetched from the network are allowed from then on.
        if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
        activity.webView.getSettings().setBlockNetworkImage(false);


    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        super.onReceivedError(view, errorCode, description, failingUrl);


    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);
        // If the asset cannot be opened, the IOException is printed and the response from super is
        // returned unchanged.
        if (request.getUrl().toString().contains("icon.png")) {//此处需与要过滤的图片的url匹配

            try {
                webResourceResponse = new WebResourceResponse("image/png", "UTF-8", activity.getAssets().open("icon.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return webResourceResponse;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Honeycomb and later use the default handling; older versions get null, which lets the
        // WebView load the resource itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return super.shouldInterceptRequest(view, url);
        }

        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the matching host loads inside the WebView, behind the loading frame; other hosts
        // (or none) are consumed and not shown.
        if ("www.mall.example".equals(Uri.parse(url).getHost())) {
            // This is the container that GoodsActionWebChromeClient hides again once progress
            // reaches 100.
            activity.container.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }
}
