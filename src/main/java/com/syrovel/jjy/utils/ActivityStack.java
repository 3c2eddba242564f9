/*
 * Keeps a static stack of live activities behind a singleton and finishes them one at a time, all
 * but one, or all before killing the process.
 */
package com.syrovel.jjy.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开的 Activity 栈: each base activity pushes itself in onCreate and leaves in onDestroy.
 */
public class ActivityStack {
    private static final Stack<Activity> activityStack = new Stack<Activity>();
    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void finishActivity(Activity activity) {
        // Removal happens before finish, so the activity is already off the stack whatever finish
        // triggers.
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * Finishes every activity but the given one.
     */
    public void finishOthers(Activity keep) {
        // Iterates over a copy because finishActivity removes from activityStack, which would
        // break iteration over the stack itself.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            // Identity comparison: only the exact instance passed in is kept.
            if (activity != keep) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes all activities and kills the process.
     */
    public void exitApp(Context context) {
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            finishActivity(activity);
        }
        Process.killProcess(Process.myPid());
    }
}
