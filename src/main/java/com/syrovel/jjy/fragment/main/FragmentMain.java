/*
 * Shows the shop home page in a WebView inside a fragment. initView sets image loading and a page
 * cache, creates history and calls setupWebView, which sets up storage and JavaScript, attaches
 * the page and progress clients, writes the session cookie and loads the home URL. onUrlChanged
 * adjusts the host MainActivity's tabs and header for each URL and records it. webView and
 * containerLayout must be bound before initView runs, which FragmentMain_ does.
 */
package com.syrovel.jjy.fragment.main;

import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.shop.MainActivity;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.config.HomeWebUrls;
import com.syrovel.jjy.utils.DebugLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class FragmentMain extends BaseFragment{

	static final String TAG = FragmentMain.class.getSimpleName();

	public WebView webView;
	FrameLayout containerLayout;
	public String currentUrl = "";

	public int loadCount = 0;
	/**
	 * Every URL given to onUrlChanged, in order and with repeats; null until initView creates it.
	 */
	public List<String> history;

	/**
	 * The host must be a MainActivity or the casts throw. Tabs show on the exact home URL only, so
	 * the home URL plus a query string hides them, unless the URL contains an entry of
	 * HomeWebUrls.hideUrls.
	 */
	private void onUrlChanged(String url) {
		if (url.equals("http://www.shop.example/app/index.php")) {
			((MainActivity)getActivity()).showTabs();
		} else {
			((MainActivity)getActivity()).hideTabs();
		}
		// some pages keep the tabs visible
		for (int i = 0; i < HomeWebUrls.hideUrls.size(); i++) {
			if (url.contains(HomeWebUrls.hideUrls.get(i))) {
				((MainActivity)getActivity()).showTabs();
				break;
			}
		}

		// On other pages the title comes from the currentUrl field, which this method never
		// updates, and not from url.
		if (url.equals("http://www.shop.example/app/index.php")) {
			((MainActivity)getActivity()).hideHeader();
		} else {
			((MainActivity)getActivity()).setActionBarTitle(currentUrl);
		}

		history.add(url);
	}

	/**
	 * Deletes every cookie, then writes Constants.webCookie for url scoped to the shop domain and
	 * flushes it. Any exception is only logged, so setupWebView still loads the page.
	 */
	void syncCookies(String url) {
		try {
			CookieSyncManager.createInstance(getActivity());
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.removeSessionCookie();
			cookieManager.removeAllCookie();
            String oldCookie = cookieManager.getCookie(url);
            if (oldCookie != null) {
                DebugLogger.getInstance().log("Nat: webView.syncCookieOutter.oldCookie present");
            }

			String cookieValue = Constants.webCookie + String.format(
                    ";domain=%s", "www.shop.example");
			DebugLogger.getInstance().log("cookieValue set");
			cookieManager.setCookie(url, cookieValue);
			CookieSyncManager.getInstance().sync();

            String newCookie = cookieManager.getCookie(url);
            if (newCookie != null) {
                DebugLogger.getInstance().log("Nat: webView.syncCookie.newCookie present");
            }
		} catch (Exception e) {
			DebugLogger.getInstance().log("Nat: webView.syncCookie failed " + e.toString());
		}
	}

	/**
	 * Clients are attached and the cookie written before loadUrl, so the first request already
	 * carries the cookie and its progress is reported.
	 */
	private void setupWebView() {
		//set webview
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
		Log.i(TAG, "cacheDirPath=" + cacheDirPath);
		//使用H5的缓存
		webView.getSettings().setDatabasePath(cacheDirPath);
		webView.getSettings().setAppCachePath(cacheDirPath);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new FragmentMainChromeClient(this));
		syncCookies("http://www.shop.example/app/index.php");
		webView.loadUrl("http://www.shop.example/app/index.php");
	}

	/**
	 * Images load automatically from API 19 on and not on older versions.
	 */
	public void initView() {
        enablePageCache(webView.getSettings());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
		history = new ArrayList<>();
		setupWebView();
	}

    /**
     * Reflectively sets a page cache of 5 on WebSettingsClassic. Where that class or method is
     * absent, the error is printed and the settings stay unchanged.
     */
    protected void enablePageCache(WebSettings settings) {
        try {
            Class.forName("android.webkit.WebSettingsClassic")
                    .getMethod("setPageCacheCapacity", new Class[]{Integer.TYPE})
                    .invoke(settings, new Object[]{Integer.valueOf(5)});
        } catch (ClassNotFoundException e) {
            System.out.println("No such class: " + e);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
