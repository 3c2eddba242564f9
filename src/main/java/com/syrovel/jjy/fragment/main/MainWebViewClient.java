/*
 * Web client for the main fragment's WebView, reading and changing the fragment's webView, history
 * list, containerLayout and currentUrl. Page starts sync cookies and reset the history when the
 * index page loads, and page finishes re-enable image loading. URL checks send the return URL back
 * to the app tabs, send goods detail links to a native screen, and let only shop host pages load.
 * Requests for icon.png are answered from the app's assets.
 */
package com.syrovel.jjy.fragment.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shop.MainActivity;
import com.syrovel.jjy.config.HomeWebUrls;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.utils.DebugLogger;

import java.io.IOException;

class MainWebViewClient extends WebViewClient {
	final FragmentMain fragment;

	MainWebViewClient(FragmentMain fragment) {
		this.fragment = fragment;
	}

	@Override public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Log.e(FragmentMain.TAG, "onPageFinished" + url);
		if (!fragment.webView.getSettings().getLoadsImagesAutomatically()) {
			fragment.webView.getSettings().setLoadsImagesAutomatically(true);
		}
		String cookie = CookieManager.getInstance().getCookie(url);
		// only the length is logged, the cookie value stays out of the log
		DebugLogger.getInstance().log("加载之后显示的Cookies  " + (cookie == null ? 0 : cookie.length()));
	}

	@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		Log.e(FragmentMain.TAG, "onPageStarted" + url);
		fragment.currentUrl = view.getTitle();
		fragment.syncCookies(url);
		// Reaching the index page clears the cache and back history and restarts the history list
		// with only the index URL, so it holds exactly one entry afterwards.
		if (url.equals("http://www.shop.example/app/index.php")) {
			fragment.webView.clearCache(true);
			fragment.webView.clearHistory();
			fragment.history.clear();
			fragment.history.add("http://www.shop.example/app/index.php");
		}
		DebugLogger.getInstance().log(fragment.history.size() + " list_usrls " + fragment.history.toString());
	}

	@Override public void onReceivedError(WebView view, int errorCode,
		String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override
	public WebResourceResponse shouldInterceptRequest(WebView view,
		WebResourceRequest request) {
		// Same icon swap as the string overload below, used on newer APIs. An open failure keeps
		// the default response.
		WebResourceResponse response = super.shouldInterceptRequest(view,
			request);
		if (request.getUrl()
			.toString()
			.contains("icon.png")) {
			try {
				response = new WebResourceResponse(
					"image/png",
					"UTF-8",
					fragment.getActivity()
						.getAssets()
						.open("icon.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	@Override public WebResourceResponse shouldInterceptRequest(WebView view,
		String url) {
		// Below Honeycomb this returns null and nothing is swapped. From Honeycomb on, a URL
		// containing icon.png gets the bundled asset.
		WebResourceResponse response = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			response = super.shouldInterceptRequest(view, url);
			if (url.contains("icon.png")) {
				try {
					response = new WebResourceResponse(
						"image/png",
						"UTF-8",
						fragment.getActivity()
							.getAssets()
							.open("icon.png"));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return response;
	}

	@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean handled = false;
		// The return URL is never loaded. Instead the tabs are reset, the web container is hidden,
		// the URL is removed from the history list, and true tells the WebView the URL is handled.
		if (HomeWebUrls.RETURN_URL.equals(url)) {
			((MainActivity) fragment.getActivity()).resetTabs();
			fragment.containerLayout.setVisibility(View.GONE);
			fragment.history.remove(url);
			handled = true;
		} else {
			// goods detail pages open in the native detail screen
			String[] split = url.split("\\?id=");
			// Splitting on the literal ?id= gives the page address and the id. For example, the
			// details page with ?id=42&x=1 yields 42&x=1 as the goods id extra, because anything
			// after the id stays in it.
			if (split != null && split.length > 1 && "http://www.shop.example/app/shop_details.php".equals(split[0])) {
				Intent intent =
					new Intent(fragment.getActivity(), GoodsDetailsActivity1.class);
				intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, split[1]);
				fragment.startActivity(intent);
				handled = true;
			} else {
				Log.e(FragmentMain.TAG, "shouldOverrideUrlLoading" + url);
				Uri uri = Uri.parse(url);
				String host = uri.getHost();
				// Links to any other host, or with no host at all, are dropped by returning true;
				// only a page that loads shows the frame.
				if (!"www.shop.example".equals(host)) {
					handled = true;
				} else {
					fragment.containerLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		// False lets the WebView load the URL itself. Only shop host pages reach that case, not
		// detail pages or the return URL.
		return handled;
	}
}
