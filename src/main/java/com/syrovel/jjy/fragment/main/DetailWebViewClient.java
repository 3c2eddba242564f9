/*
 * Holds a WebView and a frame view passed in by its owner. The page callbacks change the WebView's
 * settings, while the URL check toggles the frame's visibility. Image settings are set back on
 * finish, so a page loaded with automatic image loading off or network images blocked gets its
 * images at the end.
 */
package com.syrovel.jjy.fragment.main;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;

/**
 * Client for the goods pages' WebViews (GoodsTypeActivity1, GoodsDetailFragment). It restores image
 * loading on page finish, serves icon.png from assets and keeps navigation on the shop host.
 */
public class DetailWebViewClient extends WebViewClient {
	/**
	 * The WebView whose settings are changed, which is not necessarily the view argument the
	 * callbacks receive.
	 */
	final WebView webView;
	/**
	 * This view is made visible before each navigation to the shop host.
	 */
	final View contentFrame;

	public DetailWebViewClient(WebView webView, View contentFrame) {
		this.webView = webView;
		this.contentFrame = contentFrame;
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		super.onPageFinished(view, url);
		// Turning automatic loading back on and unblocking network images lets any images held
		// back during the load be fetched now.
		if (!webView.getSettings()
			.getLoadsImagesAutomatically()) {
			webView.getSettings()
				.setLoadsImagesAutomatically(true);
		}

		webView.getSettings()
			.setBlockNetworkImage(false);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		// The default response is kept unless the URL contains icon.png anywhere, in the path or
		// the query. In that case the bundled asset is returned as PNG, and if the asset cannot be
		// opened the default response stays.
		WebResourceResponse response = super.shouldInterceptRequest(view, request);
		if (request.getUrl()
			.toString()
			.contains("icon.png")) {
			try {
				response = new WebResourceResponse("image/png", "UTF-8",
					view.getContext().getAssets()
						.open("icon.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		WebResourceResponse response = null;
		// Below Honeycomb, null is returned, so the WebView loads the resource itself. Unlike the
		// request overload, this one does no icon swap.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			response = super.shouldInterceptRequest(view, url);
		}
		return response;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the WebView load a link on the shop host. Any other host, or a URL
		// where getHost gives null (for example a tel: link), returns true and the link is
		// dropped.
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if ("www.shop.example".equals(host)) {
			// The frame is shown before each navigation that loads, and the chrome client hides
			// it again at 100%.
			contentFrame.setVisibility(View.VISIBLE);
			return false;
		} else {
			return true;
		}
	}
}
