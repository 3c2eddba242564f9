/*
 * Click listener that sends taps on the navigation bar's left icon to the activity's goBack.
 */
package com.syrovel.jjy.base;

import android.view.View;

class BaseActivityBackListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseActivityBackListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
