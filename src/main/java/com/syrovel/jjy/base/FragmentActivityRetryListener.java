/*
 * Click listener that passes taps on the loading overlay's retry button to the fragment activity's
 * onRetry.
 */
package com.syrovel.jjy.base;

import android.view.View;

class FragmentActivityRetryListener implements View.OnClickListener {
	final BaseFragmentActivity activity;

	FragmentActivityRetryListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onRetry();
	}
}
