/*
 * Singleton that runs one stored ActionTask on RxJava's io scheduler and delivers the result to a
 * Subscriber through the main looper.
 */
package com.syrovel.jjy.utils;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Runs the set action on an io thread and tells the subscriber on the main thread.
 */
public class RequestManager {
    private static final RequestManager instance = new RequestManager();
    private ActionTask action;

    public static RequestManager getInstance() {
        return instance;
    }

    public void setAction(ActionTask action) {
        this.action = action;
    }

    /**
     * The subscriber gets "done" once the action has run.
     */
    public void request(Context context, Subscriber<String> subscriber) {
        // The action is read once into a local, so a later setAction does not change a request
        // already started; a null action throws inside call and reaches onError.
        final ActionTask task = action;
        final Handler handler = new Handler(context.getMainLooper());
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                task.execute();
                return "done";
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        })).subscribe(subscriber);
    }
}
