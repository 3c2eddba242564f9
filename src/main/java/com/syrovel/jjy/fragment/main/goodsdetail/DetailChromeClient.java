/*
 * Watches WebView load progress for GoodsDetailFragment. At 100 it hides the fragment's progress
 * overlay and lifts the network-image block the fragment set before loading, so images are fetched
 * after the page itself.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailChromeClient extends WebChromeClient {

    final GoodsDetailFragment fragment;

    DetailChromeClient(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
            fragment.progressContainer.setVisibility(View.GONE);
            // blockImages is cleared after unblocking, so later loads that reach 100 leave the
            // settings alone.
            if (fragment.blockImages) {
                fragment.webView.getSettings().setBlockNetworkImage(false);
                fragment.blockImages = false;
            }
		}
	}
}
