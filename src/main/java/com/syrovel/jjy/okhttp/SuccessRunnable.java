package com.syrovel.jjy.okhttp;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.eventbus.obj.ViewVisibilityEvent;

import de.greenrobot.event.EventBus;

/**
 * Runs on the UI thread. It logs the url and body, posts a ViewVisibilityEvent with visibility 1, then
 * passes the body to onSuccess.
 */
class SuccessRunnable implements Runnable {
    final ActivityCallback outer;
    final String body;

    SuccessRunnable(ActivityCallback outer, String body) {
        this.outer = outer;
        this.body = body;
    }

    @Override
    public void run() {
        // Logging errors are swallowed so they cannot stop onSuccess.
        try {
            LogUtils.d(outer.url + "  " + body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewVisibilityEvent viewVisibilityEvent = new ViewVisibilityEvent(outer.activity);
        viewVisibilityEvent.visibility = 1;
        EventBus.getDefault().post(viewVisibilityEvent);
        outer.callback.onSuccess(body);
    }
}
