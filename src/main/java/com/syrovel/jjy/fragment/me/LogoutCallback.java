/*
 * Handles the server's reply to a logout request started from FragmentMe. Both outcomes first
 * dismiss the current message dialog. Only a retcode of "0" clears the local session: the
 * application logout, the cookie state, the persisted data object and the app's private
 * SharedPreferences are all reset, and an account event is posted on EventBus so that subscribers
 * can react.
 */
package com.syrovel.jjy.fragment.me;

import android.content.Context;
import android.content.SharedPreferences;

import com.shop.MyApplication;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.Data;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ObjectStorage;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class LogoutCallback implements RequestCallback {
    final FragmentMe fragment;

    LogoutCallback(FragmentMe fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String result) {
        MessageDialog.dismissCurrent();
        try {
            JSONObject jo = new JSONObject(result);
            // getString throws JSONException when retcode is missing; execution then lands in the
            // catch and leaves the session untouched.
            String returnValue = jo.getString("retcode");

            if ("0".equals(returnValue)) {
                MyApplication.getInstance().logout();
                // The shared accountEvent instance is changed before it is posted, so subscribers
                // receive the logout action on it.
                EventHolder.accountEvent.action = "user_login_out";
                Constants.webCookie = "";
                Constants.setCookieValues.clear();
                Data data = new Data();
                if (data != null) {
                    // A fresh Data object is nulled and written under data.daemon, which
                    // overwrites whatever was stored under that name.
                    data.setNull();
                    ObjectStorage.writeObject("data.daemon", fragment.getActivity(), data);
                }
                EventBus.getDefault().post(EventHolder.accountEvent);
                SharedPreferences.Editor sharedata = fragment.getActivity().getSharedPreferences(
                        Constants.appCode, Context.MODE_PRIVATE).edit();
                sharedata.clear();
                sharedata.commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
