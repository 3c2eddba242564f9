/*
 * Shows a single row that opens the password-retrieval screen, passing the logged-in user's mobile
 * phone as the "phone" extra. The screen closes itself whenever an ActivityFinishEvent arrives.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.eventbus.obj.ActivityFinishEvent;
import com.syrovel.jjy.fragment.me.register_login.RetrievePasswordActivity_;
import com.syrovel.jjy.view.LayoutConfig;

@LayoutConfig(title=R.string.modify_message_title)
public class MotifyMessageActivity extends BaseActivity implements View.OnClickListener{
	private RelativeLayout retrievePasswordLayout;
	private ImageView arrowIcon;
	/**
	 * Created once in onCreate and reused for every tap, so onClick relies on onCreate having run,
	 * and repeated taps re-target the same Intent.
	 */
	private Intent intent;
	
	@Override
	public void onRetry() {
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.retrieve_password_layout:
			intent.setClass(this, RetrievePasswordActivity_.class);
			intent.putExtra("phone", MyApplication.getInstance().userBean.getMobile_phone());
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		retrievePasswordLayout = (RelativeLayout) findViewById(R.id.retrieve_password_layout);
		arrowIcon = (ImageView)findViewById(R.id.arrow_icon);
		setVisibilityEnabled(false);
		retrievePasswordLayout.setOnClickListener(this);
		intent = new Intent();
	}
	
	/**
	 * Called by the event bus on the main thread; any posted ActivityFinishEvent finishes this
	 * screen.
	 */
	public void onEventMainThread(ActivityFinishEvent event) {
		finish();
	}
}
