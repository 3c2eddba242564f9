/*
 * Hides TypeGoodsActivity's container once the WebView reports 100 percent progress; lower values
 * leave it as it is. TypeGoodsWebClient shows the same container when it lets an on-site link
 * load.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 拓展类WebChrome
 */
class TypeGoodsProgressClient extends WebChromeClient {

    final TypeGoodsActivity activity;

    TypeGoodsProgressClient(TypeGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100){
            activity.container.setVisibility(View.GONE);
        }
    }
}
