/*
 * Receives the string results of the activity's request: each emitted value is logged and shown in
 * the activity's status text, while completion and errors are only logged.
 */
package com.syrovel.jjy.reativepro;

import com.syrovel.jjy.utils.DebugLogger;

import rx.Subscriber;

class LoadSubscriber extends Subscriber<String>
{

    final ReativeActivity activity;

    LoadSubscriber(ReativeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
        DebugLogger.getInstance().log("onCompleted()");
    }

    @Override
    public void onNext(String o)
    {
        DebugLogger.getInstance().log("onNext() " + (o != null ? o.toString() : "null"));
        // A null value is passed to setText as it is; only the log line above substitutes the text
        // "null".
        activity.statusText.setText(o);
    }

    @Override
    public void onError(Throwable e)
    {
        DebugLogger.getInstance().log("onError() " + (e != null ? e.toString() : "null"));
    }
}
