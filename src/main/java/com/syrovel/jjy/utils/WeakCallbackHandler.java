/*
 * Forwards each message to a weakly held callback and drops the message when no callback was given
 * or it has been garbage collected.
 */
package com.syrovel.jjy.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 将包含 onXXX方法的上下文引用改为弱引用，以防内存泄漏
 */
class WeakCallbackHandler extends Handler {
	private final WeakReference<Callback> callbackRef;

	WeakCallbackHandler() {
		callbackRef = null;
	}

	WeakCallbackHandler(WeakReference<Callback> weakCallbackRef) {
		callbackRef = weakCallbackRef;
	}

	@Override
	public void handleMessage(Message msg) {
		if (null != callbackRef) {
			Callback callback = callbackRef.get();
			if (null != callback) {
				callback.handleMessage(msg);
			}
		}
	}
}
