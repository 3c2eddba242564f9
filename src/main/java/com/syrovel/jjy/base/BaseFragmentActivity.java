/*
 * Gives fragment-hosting activities the same shell as BaseActivity: a TopNavigation bar, the
 * subclass layout below it and a hidden loading overlay with a retry button, configured by an
 * optional LayoutConfig annotation read on each setContentView. onCreate registers the activity
 * with the activity stack and the default EventBus. Bus events can finish the page or toggle the
 * overlay, and onDestroy unregisters it, cancels its HTTP requests and removes it from the stack.
 * Unlike BaseActivity, back is consumed, dialog-close events depend on finishOnClose, and no
 * instance state is saved.
 */
package com.syrovel.jjy.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.TopNavigation;

import de.greenrobot.event.EventBus;

public abstract class BaseFragmentActivity extends FragmentActivity {

	public TopNavigation topNavigation;
	private RelativeLayout rootLayout;
	private View overlayView;
	private Button overlayButton;
	public MyApplication app;
	private boolean showNavigation = true;
	/**
	 * No setter exists, so it stays true and onCreate always removes the window title.
	 */
	private boolean windowTitleEnabled = true;
	/**
	 * Off by default here, so overlay events are ignored until a subclass calls
	 * setVisibilityEnabled(true).
	 */
	private boolean visibilityEnabled = false;
	/**
	 * When cleared, a DialogDismissEvent leaves this page open.
	 */
	private boolean finishOnClose = true;
	private String pageId;

	// SDK 35 的 findViewById 是泛型方法，生成的 X_ 类实现的 HasViews 要求非泛型的版本
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	public void setPageId(String id) {
		pageId = id;
	}

	public void setFinishOnClose(boolean finishOnClose) {
		this.finishOnClose = finishOnClose;
	}

	public void setVisibilityEnabled(boolean visibilityEnabled) {
		this.visibilityEnabled = visibilityEnabled;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				goBack();
				// Back key-down runs goBack and is reported as handled without reaching super;
				// key-up still goes to super.
				ret = true;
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
		// Only finishes; unlike BaseActivity it does not cancel toasts first.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MyApplication)getApplication();
		ActivityStack.getInstance().pushActivity(this);
		if (windowTitleEnabled) {
			// Window features must be requested before content is set, so subclasses must call
			// super.onCreate before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		topNavigation = new TopNavigation(this);
		topNavigation.setLeftIconVisible(new FragmentActivityBackListener(this));
		pageId = "";
		// Paired with unregister in onDestroy; events arrive on the main thread through the
		// onEventMainThread methods.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Cancels HTTP calls tagged with this activity before it leaves the activity stack; unlike
		// BaseActivity, no MessageDialog is dismissed here or on stop.
		HttpManager.getInstance().client.cancel(this);
		ActivityStack.getInstance().finishActivity(this);
		LogUtils.d("取消请求");
	}

	public void onEventMainThread(DialogDismissEvent event) {
		if (finishOnClose) {
			finish();
		}
	}
	
	public void onEventMainThread(OrderStateEvent event) {
		// pageId starts empty; an event with a null id never matches.
		if (pageId.equals(event.pageId)) {
			finish();
		}
	}
	
	public void onEventMainThread(ViewVisibilityEvent event) {
		// Each registered page gets every event, so only the named target reacts.
		if (event.target != this) {
			return;
		}
		if (!visibilityEnabled) {
			return;
		}

		if (event.visibility == View.VISIBLE) {
			// overlayView is set by setContentView, so the layout must have been set first.
			overlayView.setVisibility(View.VISIBLE);
		} else {
			overlayView.setVisibility(View.GONE);
		}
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
				// Any set rightTitle shows the same fixed text.
				topNavigation.setRightTitle("右边内容");
			}
			int title = -1;
			// The first entry that is not -1 wins; for example value -1, gravity 4 gives 4 even
			// when title is also set.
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
	 * Empty default: retry taps do nothing unless a subclass overrides it.
	 */
	public void onRetry() {}

	@Override
	public void setContentView(int layoutResID) {
		View view = LayoutInflater.from(this).inflate(layoutResID, null);
		// Repeat calls empty and replace the shell and make a fresh overlay.
		if (rootLayout != null) {
			rootLayout.removeAllViews();
		}
		rootLayout = new RelativeLayout(this);

		// Runs before the bar is added, since it may clear showNavigation for this and every later
		// call.
		applyPageAnnotation();

		if (showNavigation) {
			topNavigation.setId(R.id.top_navigation);
			rootLayout.addView(topNavigation);
		}

		RelativeLayout.LayoutParams viewLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Content and overlay both sit below the bar's id.
		viewLayout.addRule(RelativeLayout.BELOW, R.id.top_navigation);
		rootLayout.addView(view, viewLayout);
		overlayView = View.inflate(this, R.layout.include_page_loading, null);
		overlayButton = (Button) overlayView.findViewById(R.id.retry_button);
		overlayButton.setOnClickListener(new FragmentActivityRetryListener(this));
		RelativeLayout.LayoutParams overlayLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		overlayLayout.addRule(RelativeLayout.BELOW, R.id.top_navigation);
		overlayView.setVisibility(View.GONE);
		// Added last so it covers the content when made visible; it starts GONE.
		rootLayout.addView(overlayView, overlayLayout);

		super.setContentView(rootLayout);
	}

	/**
	 * Without the super call, the Bundle gets none of the activity's view or fragment state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Instance state is deliberately not saved.
	}
}
