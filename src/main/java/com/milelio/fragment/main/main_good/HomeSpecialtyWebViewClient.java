/*
 * Handles WebView navigation for Fragment_Home_Specialty. A link to the store's product-details
 * page that carries an id query opens natively in GoodsDetailsActivity1 instead of loading. Other
 * links load in the WebView only on one host, with the loading frame shown until
 * HomeSpecialtyWebChromeClient hides it. Finished pages switch image loading on, and on Lollipop
 * and later, requests for icon.png are served from the bundled asset.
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

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

import java.io.IOException;

class HomeSpecialtyWebViewClient extends WebViewClient {
    final Fragment_Home_Specialty fragment;

    HomeSpecialtyWebViewClient(Fragment_Home_Specialty fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!fragment.webView.getSettings().getLoadsImagesAutomatically()) {
            fragment.webView.getSettings().setLoadsImagesAutomatically(true);
        }
        fragment.webView.getSettings().setBlockNetworkImage(false);


    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        super.onReceivedError(view, errorCode, description, failingUrl);


    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        LogUtils.d(url);

        // Splitting on the literal "?id=" gives [page URL, id]: "…/shop_details.php?id=42" yields
        // the id "42". Anything after the id, such as "&x=1", stays in split[1].
        String[] split = url.split("\\?id=");
        // Both conditions are required: a part after ?id= and an exact match of the part before it
        // with the details page. The same page on another host, or with id not directly after the
        // "?", falls through.
        if (split != null && split.length > 1 && "http://www.store.example/app/shop_details.php".equals(split[0])) {
            Intent intent = new Intent(fragment.getActivity(), GoodsDetailsActivity1.class);
            intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, split[1]);
            fragment.startActivity(intent);

            return true;
        } else {
            // Returning false lets the WebView load pages on that host itself, behind the loading
            // frame; links to any other host (or none) are consumed without loading.
            if ("www.mall.example".equals(Uri.parse(url).getHost())) {
                fragment.frameContainer.setVisibility(View.VISIBLE);
                return false;
            }
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);
        if (request.getUrl().toString().contains("icon.png")) {//此处需与要过滤的图片的url匹配

            try {
                // If the asset fails to open, the error is printed and the default response from
                // super is kept.
                webResourceResponse = new WebResourceResponse("image/png", "UTF-8", fragment.getActivity().getAssets().open("icon.png"));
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

}
