/*
 * WebViewClient for TypeGoodsActivity. It switches image loading on when a page finishes, and on
 * Lollipop and later it serves any request whose URL contains "icon.png" from the app's assets. In
 * shouldOverrideUrlLoading, shop-details links open GoodsDetailsActivity1 with the id after
 * "?id=". Other links on one fixed host load in the WebView with the container shown, and links to
 * any other host are swallowed.
 */
package com.milelio.fragment.main.main_good;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

import java.io.IOException;

/**
 * 拓展类Webclient
 */
class TypeGoodsWebClient extends WebViewClient {

    final TypeGoodsActivity activity;

    TypeGoodsWebClient(TypeGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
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
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        // icon.png 改用 assets 中的本地图片
        if (request.getUrl().toString().contains("icon.png")) {
            try {
                // The asset stream is handed to the WebView, which reads the PNG from it.
                response = new WebResourceResponse("image/png", "UTF-8",activity.getAssets().open("icon.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    @SuppressWarnings("deprecation")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Older-API overload. From Honeycomb on it defers to the default; below that it returns
        // null, which lets the WebView load the resource normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return super.shouldInterceptRequest(view, url);
        }
        return null;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent;
        // A details link ending in "?id=42" splits into the page address and "42"; a link without
        // "?id=" gives a one-element array and falls to the host check.
        String[] arr = url.split("\\?id=");
        if (arr != null && arr.length > 1 && "http://www.mall.example/app/shop_details.php".equals(arr[0])) {
            intent = new Intent(activity, GoodsDetailsActivity1.class);
            intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, arr[1]);
            activity.startActivity(intent);

        } else {
            Uri uri = Uri.parse(url);
            // Only the host is compared; scheme and path are ignored, so any page on that host
            // loads in place.
            if ("www.mall.example".equals(uri.getHost())) {
                activity.container.setVisibility(View.VISIBLE);
                return false;
            } else {
                // Returning true stops the WebView from loading links to other hosts, and nothing
                // else opens them.
                return true;
            }
        }

        // After goods details is launched, returning true keeps the WebView on its current page.
        return true;
    }
}
