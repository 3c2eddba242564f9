/*
 * Click listener that sends taps on the navigation bar's left icon to the fragment activity's
 * goBack.
 */
package com.syrovel.jjy.base;

import android.view.View;

class FragmentActivityBackListener implements View.OnClickListener {
	final BaseFragmentActivity activity;

	FragmentActivityBackListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
