/*
 * Turns countdown messages from RegisterCountdownTask into button updates on RegisterActivity.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler implements Handler.Callback {

    final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // what 2 shows the remaining seconds and keeps the code button disabled. what 1 ends the
        // countdown: it re-enables the code button and disables the next button. Returning false
        // lets the Handler's own handleMessage run as well.
        switch (msg.what) {
            case 1:
                activity.codeButton.setText("重新获取验证码");
                activity.codeButton.setClickable(true);
                activity.nextButton.setClickable(false);
                activity.nextButton.setBackgroundResource(2130837683);
                break;
            case 2:
                activity.codeButton.setText(activity.countdownSeconds + "秒后重新获取");
                activity.codeButton.setClickable(false);
                break;
        }
        return false;
    }

}
