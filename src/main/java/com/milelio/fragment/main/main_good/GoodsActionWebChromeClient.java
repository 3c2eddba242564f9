/*
 * Hides GoodsActionActivity's loading container once the WebView reports progress 100.
 * GoodsActionWebViewClient shows the same container again when an in-host link starts loading, and
 * lower progress values leave it as it is.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GoodsActionWebChromeClient extends WebChromeClient {
    final GoodsActionActivity activity;

    GoodsActionWebChromeClient(GoodsActionActivity goodsActionActivity) {
        activity = goodsActionActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.container.setVisibility(View.GONE);
        }
    }

}
