/*
 * Chrome client that hides the activity's contentFrame once a page reports 100% progress. Any
 * lower progress leaves the frame as it is.
 */
package com.syrovel.jjy.fragment.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final GoodsTypeActivity1 activity;

	ProgressChromeClient(GoodsTypeActivity1 activity) {
		this.activity = activity;
	}

	@Override public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			activity.contentFrame.setVisibility(View.GONE);
		}
	}
}
