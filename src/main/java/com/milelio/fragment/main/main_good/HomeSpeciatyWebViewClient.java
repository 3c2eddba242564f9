/*
 * Handles navigation in HomeSpeciatyActivity's WebView. A link to the mobile product-details page
 * with an ?id= part opens GoodsDetailsActivity1, passing the text after ?id= as the goods id, and
 * the link is not loaded. Every other link loads in the WebView, with the loading container shown
 * until HomeSpeciatyWebChromeClient hides it. Finished pages have image loading switched on.
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

class HomeSpeciatyWebViewClient extends WebViewClient {
    final HomeSpeciatyActivity activity;

    HomeSpeciatyWebViewClient(HomeSpeciatyActivity homeSpeciatyActivity) {
        activity = homeSpeciatyActivity;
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
        LogUtils.d("  " + url);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        super.onReceivedError(view, errorCode, description, failingUrl);


    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        LogUtils.d(url);

        // For example, "…/shop_details.php?id=7" splits into the page URL and "7". A URL without
        // ?id= gives one part and loads normally.
        String[] split = url.split("\\?id=");
        if (split != null && split.length > 1 && "http://m.mall.example/shop_details.php".equals(split[0])) {
            Intent intent = new Intent(activity, GoodsDetailsActivity1.class);
            intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, split[1]);
            activity.startActivity(intent);

            return true;
        } else {
            // Unlike HomeSpecialtyWebViewClient, this makes no host check, so links to any host
            // load in this WebView.
            activity.container.setVisibility(View.VISIBLE);
            return false;
        }
    }


}
