package com.syrovel.jjy.fragment.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.apkfuns.logutils.LogUtils;

/**
 * Runs a search as the user types, but only when the text grows.
 */
class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		LogUtils.d(s.toString());
		// search only when the text got longer
		if (!TextUtils.isEmpty(s.toString()) && activity.lengthAfter > activity.lengthBefore) {
			activity.searchGoods(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Example: "ab" to "abc" gives 2 < 3 and searches, while deleting back to "ab" gives 3 > 2
		// and doesn't.
		activity.lengthBefore = s.toString()
			.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.lengthAfter = s.toString()
			.length();
	}
}
