/*
 * Countdown tick for the password-retrieval code. Each run lowers
 * RetrievePasswordActivity.countdownSeconds and dispatches what, and once the value is zero or
 * below it cancels the timer and dispatches 1.
 */
package com.syrovel.jjy.fragment.me.register_login;

import java.util.TimerTask;

class RetrieveCountdownTask extends TimerTask {

    final RetrievePasswordActivity activity;
    final int what;

    RetrieveCountdownTask(RetrievePasswordActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void run() {
        // With countdownSeconds at 1, one tick dispatches what with 0 left, and the next cancels
        // the timer and dispatches 1.
        if (activity.countdownSeconds <= 0) {
            activity.countdownTimer.cancel();
            activity.handler.dispatch(1);
        } else {
            activity.countdownSeconds--;
            activity.handler.dispatch(what);
        }
    }
}
