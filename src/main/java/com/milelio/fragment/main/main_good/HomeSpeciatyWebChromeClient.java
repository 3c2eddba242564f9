/*
 * Hides HomeSpeciatyActivity's loading container when page progress reaches 100.
 * HomeSpeciatyWebViewClient makes it visible again before each link it lets the WebView load.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HomeSpeciatyWebChromeClient extends WebChromeClient {
    final HomeSpeciatyActivity activity;

    HomeSpeciatyWebChromeClient(HomeSpeciatyActivity homeSpeciatyActivity) {
        activity = homeSpeciatyActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.container.setVisibility(View.GONE);
        }
    }

}
