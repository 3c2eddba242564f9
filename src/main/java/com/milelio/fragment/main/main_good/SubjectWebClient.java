/*
 * WebViewClient for SubjectActivity's page. It switches image loading on once a page finishes,
 * logs each page start, and sends taps on shop-details links to GoodsDetailsActivity1 instead of
 * the WebView. Any other link loads in place, with the container shown.
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

/**
 * 优惠活动WebViewClient
 */
class SubjectWebClient extends WebViewClient {

    final SubjectActivity activity;

    SubjectWebClient(SubjectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Both image settings are switched on after every finished page, whatever their values
        // were before.
        if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
        activity.webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtils.d("  " + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        LogUtils.d(url);
        // For a details link ending in "?id=42", arr[0] is the page address and arr[1] is "42",
        // which becomes the goods id. Text after a second "?id=" lands in arr[2] and is dropped,
        // while "&x=1" after the id stays part of arr[1].
        String[] arr = url.split("\\?id=");
        if (arr != null && arr.length > 1 && "http://www.mall.example/m/shop_details.php".equals(arr[0])) {
            Intent intent = new Intent(activity, GoodsDetailsActivity1.class);
            intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, arr[1]);
            activity.startActivity(intent);
            return true;
        }
        // Returning false lets the WebView load the link itself; the container is made visible
        // first.
        activity.container.setVisibility(View.VISIBLE);
        return false;
    }
}
