/*
 * Click listener that passes taps on the loading overlay's retry button to the activity's onRetry.
 */
package com.syrovel.jjy.base;

import android.view.View;

class BaseActivityRetryListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseActivityRetryListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onRetry();
	}
}
