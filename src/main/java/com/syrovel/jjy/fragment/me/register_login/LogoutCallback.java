/*
 * Handles the sign-out reply that SettingPasswordActivity requests after a password reset. On a
 * retcode of "0" it logs out in MyApplication, announces the logout on the EventBus, wipes the
 * app's private preferences, opens the login screen and finishes the calling screen. Any other
 * retcode only shows a toast.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.shop.MyApplication;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class LogoutCallback implements RequestCallback {

    final SettingPasswordActivity activity;

    LogoutCallback(SettingPasswordActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Request request, IOException e) {
        // A failed request only closes the dialog, and the user stays on the current screen.
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A body that is not JSON or lacks retcode throws JSONException, which is only logged,
            // so no navigation happens.
            String retcode = new JSONObject(response).getString("retcode");
            if ("0".equals(retcode)) {
                // 退出成功
                MyApplication.getInstance().logout();
                // The shared loginEvent is relabelled before posting, so subscribers can tell a
                // logout from the register and reset actions that reuse the same object.
                EventHolder.loginEvent.action = "user_login_out";
                EventBus.getDefault().post(EventHolder.loginEvent);

                SharedPreferences sp = activity.getSharedPreferences(Constants.appCode, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // commit writes synchronously, so the preferences are already empty when the login
                // screen starts.
                editor.clear();
                editor.commit();
                // 跳转到登录页面
                Intent intent = new Intent(activity, LoginActivity_.class);
                activity.startActivity(intent);
                // finishEvent lets other subscribed screens close themselves, while this activity
                // is finished directly.
                EventBus.getDefault().post(EventHolder.finishEvent);
                activity.finish();
            } else {
                ToastUtils.show("状态异常");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
