/*
 * An action task whose execute blocks the calling thread for 6000 milliseconds and then returns.
 */
package com.syrovel.jjy.reativepro;

import android.os.SystemClock;

import com.syrovel.jjy.utils.ActionTask;

class SleepTask implements ActionTask
{

    final ReativeActivity activity;

    SleepTask(ReativeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        SystemClock.sleep(6000);
    }
}
