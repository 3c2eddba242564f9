/*
 * Shows the registration agreement page in a WebView that is created in code with the application
 * context and added to a container layout. onDestroy tears it down in a fixed order: it detaches
 * the view, clears a static window-manager reference by reflection, runs the base onDestroy, then
 * hides, empties and destroys the WebView.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.view.LayoutConfig;

import java.lang.reflect.Field;

@LayoutConfig(layout=2131099832)
public class RegisterArgreementActivity extends BaseActivity{
	/**
	 * Replaces the window manager held by the WebView's static config callback; null releases it.
	 * @param manager the window manager to set
	 */
	public void fixWindowManagerLeak(WindowManager manager){
		try{
			Class webViewClass = WebView.class;
			Field webViewCoreField = webViewClass.getDeclaredField("mWebViewCore");
			Class webViewCoreClass = webViewCoreField.getType();
			Field browserFrameField = webViewCoreClass.getDeclaredField("mBrowserFrame");
			Class browserFrameClass = browserFrameField.getType();
			Field configCallbackField = browserFrameClass.getDeclaredField("sConfigCallback");
			configCallbackField.setAccessible(true);
			Object configCallback = configCallbackField.get(null);
			if(configCallback == null)
				return;
			Field windowManagerField = configCallbackField.getType().getDeclaredField("mWindowManager");
			windowManagerField.setAccessible(true);
			windowManagerField.set(configCallback, manager);
		}catch(Exception e){}
	}
	
	@Override
	public void onRetry() {}
	
	private WebView webView;
	private RelativeLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		topNavigation.setRightLayoutVisible(View.GONE);
		setContentView(2130903106);
		container = (RelativeLayout)findViewById(2131558764);
		// The application context is used instead of the activity, so the WebView does not hold a
		// reference to this activity.
		webView = new WebView(getApplicationContext());
		container.addView(webView);
		webView.loadUrl("http://m.shop.example/article.php?article_id=6");
	}

	@Override
	public void onDestroy(){
		// The WebView is detached from the container before it is destroyed; container is null
		// only if onCreate did not reach the lookup.
		if(container != null){
			container.removeAllViews();
			container.removeView(webView);
		}
		fixWindowManagerLeak(null);
		super.onDestroy();
		// The WebView is hidden, emptied and destroyed after super.onDestroy; webView is null only
		// if onCreate stopped before creating it.
		if(webView != null){
			webView.setVisibility(View.GONE);
			webView.removeAllViews();
			webView.destroy();
		}
	}

}
