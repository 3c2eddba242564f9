/*
 * Hides the fragment's frameContainer when the WebView reports progress 100.
 * HomeSpecialtyWebViewClient shows it again when an in-host link starts loading.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HomeSpecialtyWebChromeClient extends WebChromeClient {
    final Fragment_Home_Specialty fragment;

    HomeSpecialtyWebChromeClient(Fragment_Home_Specialty fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            fragment.frameContainer.setVisibility(View.GONE);
        }
    }

}
