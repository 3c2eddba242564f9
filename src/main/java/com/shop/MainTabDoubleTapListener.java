/*
 * Returns the main fragment to its first tab when enough taps land within two seconds.
 */
package com.shop;

import android.os.SystemClock;
import android.view.View;

class MainTabDoubleTapListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabDoubleTapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // exitTimes is a sliding window of tap times: shift left, then append the newest. The
        // action fires when the oldest stored tap is at most 2000 ms old. With length 2, taps at
        // 1000 and 2500 fire; taps at 1000 and 3500 do not.
        System.arraycopy(activity.exitTimes, 1, activity.exitTimes, 0, activity.exitTimes.length - 1);
        activity.exitTimes[activity.exitTimes.length - 1] = SystemClock.uptimeMillis();
        if (activity.exitTimes[0] >= SystemClock.uptimeMillis() - 2000) {
            activity.mainFragment.showFirstTab();
        }
    }
}
