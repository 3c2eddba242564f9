/*
 * Thin wrapper whose send methods all delegate to one WeakCallbackHandler built from the callback
 * in the constructor; dispatch is the same as sendEmptyMessage.
 */
package com.syrovel.jjy.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler wrapper whose queued messages reach the callback only through a weak reference; the
 * callback itself lives as long as this object.
 */
public class WeakHandler {
    /**
     * This strong reference is needed because the inner handler holds only a WeakReference;
     * without this field the callback could be collected while messages are pending.
     */
    private final Handler.Callback callback;
    private final WeakCallbackHandler handler;

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        handler = new WeakCallbackHandler(new WeakReference<Handler.Callback>(callback));
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean dispatch(int what) {
        return sendEmptyMessage(what);
    }
}
