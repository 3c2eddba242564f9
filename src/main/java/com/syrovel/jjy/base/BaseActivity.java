/*
 * Gives every plain activity of the app a common shell. onCreate registers it with the activity
 * stack and the default EventBus and builds a TopNavigation bar. setContentView then wraps the
 * subclass layout in a RelativeLayout holding that bar, the content below it and a hidden loading
 * overlay whose retry button calls onRetry. A LayoutConfig annotation on the concrete class, read
 * on each setContentView, can set the bar's icon and title or drop the bar. Bus events can close
 * the page or toggle the overlay, and onDestroy undoes the registrations and cancels the page's
 * HTTP requests.
 */
package com.syrovel.jjy.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.eventbus.obj.DialogDismissEvent;
import com.syrovel.jjy.eventbus.obj.OrderStateEvent;
import com.syrovel.jjy.eventbus.obj.ViewVisibilityEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.ActivityStack;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.TopNavigation;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity extends Activity {

	/**
	 * Created in onCreate, so it is null before then; setContentView adds it to the shell unless
	 * the annotation hides it.
	 */
	public TopNavigation topNavigation;
	private RelativeLayout rootLayout;
	private View overlayView;
	private Button overlayButton;
	public MyApplication app;
	private boolean showNavigation = true;
	/**
	 * When false, ViewVisibilityEvent posts aimed at this activity leave the overlay untouched; it
	 * defaults to true here.
	 */
	private boolean visibilityEnabled = true;
	/**
	 * Reset to an empty string in onCreate, so an OrderStateEvent closes this page only if its id
	 * equals the one a subclass has set, or is empty while no id was set.
	 */
	private String pageId;
	

	// SDK 35 的 findViewById 是泛型方法，生成的 X_ 类实现的 HasViews 要求非泛型的版本
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	public <T extends View> T findView(int id) {
		// Unchecked cast: a wrong type argument fails with ClassCastException at the caller's
		// assignment, not here.
		return (T) findViewById(id);
	}

	public void setPageId(String id) {
		pageId = id;
	}

	public void setVisibilityEnabled(boolean visibilityEnabled) {
		this.visibilityEnabled = visibilityEnabled;
	}

	public String getPageId() {
		return pageId;
	}

	

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;

		// Back is acted on at key-down only, and the matching key-up still goes through super; the
		// down event itself never reaches super and is reported as unhandled.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				goBack();
				ret = false;
				break;
			default:
				ret = super.dispatchKeyEvent(event);
				break;
			}
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

	public void goBack() {
		// Hides any pending toast before closing, so it does not stay on screen over the previous
		// page.
		ToastUtils.cancel();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().pushActivity(this);
		// Window features must be requested before any content is set, which holds only if
		// subclasses call super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		app = (MyApplication)getApplication();
		topNavigation = new TopNavigation(this);
		topNavigation.setRightLayoutVisible(View.GONE);
		topNavigation.setLeftIconVisible(new BaseActivityBackListener(this));
		pageId = "";
		// Registration lets the onEventMainThread methods receive posts on the main thread; it is
		// paired with unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses any open MessageDialog, removes this from the activity stack and cancels HTTP
		// calls tagged with this activity, so their callbacks do not reach a destroyed page.
		EventBus.getDefault().unregister(this);
		MessageDialog.dismissCurrent();
		ActivityStack.getInstance().finishActivity(BaseActivity.this);
		HttpManager.getInstance().client.cancel(this);
		LogUtils.d("取消请求");
	}

	public void onEventMainThread(DialogDismissEvent event) {
		goBack();
	}
	
	public void onEventMainThread(OrderStateEvent event) {
		// Compares against this page's id; an event with a null id never matches.
		if (pageId.equals(event.pageId)) {
			finish();
		}
	}
	
	public void onEventMainThread(ViewVisibilityEvent event) {
		// Every registered page receives each event, so only the one named as target reacts.
		if (event.target != this) {
			return;
		}
		if (!visibilityEnabled) {
			return;
		}

		if (event.visibility == View.VISIBLE) {
			// overlayView exists only after setContentView, so this relies on the layout having
			// been set.
			overlayView.setVisibility(View.VISIBLE);
		} else {
			overlayView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtils.d("dialog消失");
		// A dialog shown by this page is closed whenever the page leaves the screen, not only on
		// destroy.
		MessageDialog.dismissCurrent(); 
	}
	
	
	/**
	 * -1 marks an unset value; the first title id set wins over label() for the title; showNavigation is only
	 * ever cleared.
	 */
	private void applyPageAnnotation() {
		LayoutConfig config = getClass().getAnnotation(LayoutConfig.class);
		if (config != null) {
			if (config.leftIcon() != -1) {
				topNavigation.setLeftIcon(config.leftIcon());
			}
			if (config.rightTitle() != -1) {
				// Any set rightTitle shows the same fixed text; the annotation value only decides
				// whether it appears.
				topNavigation.setRightTitle("右边内容");
			}
			int title = -1;
			// Keeps the first entry that is not -1 in this order; for example value -1, gravity
			// -1, title 7 gives 7, and later entries are ignored even if set.
			for (int id : new int[]{config.value(), config.gravity(), config.title(), config.titleRes(), config.titleId(), config.resId(), config.layout(), config.statusBarView()}) {
				title = title != -1 ? title : id;
			}
			if (title != -1) {
				topNavigation.setTitle(title);
			} else if(config.label() != null) {
				topNavigation.setTitle(config.label());
			}
			if (!config.showNavigation()) {
				showNavigation = false;
			}
		}
	}

	/**
	 * Called by the overlay's retry button through BaseActivityRetryListener.
	 */
	public abstract void onRetry();

	@Override
	public void setContentView(int layoutResID) {
		View view = View.inflate(this, layoutResID, null);
		
		// On a repeat call the old shell is emptied and replaced, and a new overlay is made.
		if (rootLayout != null) {
			rootLayout.removeAllViews();
		}
		rootLayout = new RelativeLayout(this);

		// Must run before the bar is added, since it may clear showNavigation.
		applyPageAnnotation();

		if (showNavigation) {
			topNavigation.setId(R.id.top_navigation);
			rootLayout.addView(topNavigation);
		}

		RelativeLayout.LayoutParams viewLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Both the content and the overlay are anchored below the bar's id.
		viewLayout.addRule(RelativeLayout.BELOW, R.id.top_navigation);
		rootLayout.addView(view, viewLayout);
		overlayView = View.inflate(this, R.layout.include_page_loading, null);
		overlayButton = (Button) overlayView.findViewById(R.id.retry_button);
		overlayButton.setOnClickListener(new BaseActivityRetryListener(this));
		RelativeLayout.LayoutParams overlayLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		overlayLayout.addRule(RelativeLayout.BELOW, R.id.top_navigation);
		overlayView.setVisibility(View.GONE);
		// Added last so it draws over the content when shown; it starts GONE until a
		// ViewVisibilityEvent.
		rootLayout.addView(overlayView, overlayLayout);

		super.setContentView(rootLayout);
	}

}
