/*
 * Handles the sign-in submission response. Both outcomes first re-enable the icon and close the
 * progress dialog that signIn opened. On retcode "0" the user is marked as signed, and the jifen
 * field is parsed as the new point total, stored on userBean, displayed and announced with a
 * PointsChangedEvent. Other codes show a failure toast.
 */
package com.syrovel.jjy.fragment.me;

import com.shop.MyApplication;
import com.syrovel.jjy.eventbus.obj.PointsChangedEvent;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class SignSubmitCallback implements RequestCallback {
    final SignActivity activity;

    SignSubmitCallback(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        activity.signIcon.setClickable(true);
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String result) {
        activity.signIcon.setClickable(true);
        MessageDialog.dismissCurrent();
        JSONObject json = null;
        try {
            json = new JSONObject(result);
            String returncode=json.getString("retcode");
            if("0".equals(returncode))
            {
                // The user is marked as signed before the points are parsed, so a bad jifen value
                // still leaves the icon in the signed state and only shows a points error toast.
                // For example, "12" stores 12, while "12.5" throws NumberFormatException.
                activity.setSigned(true);
                String points=json.getString("jifen");
                try {
                    int count=Integer.parseInt(points);
                    MyApplication.getInstance().userBean.setPay_points(count);
                    activity.showPoints();
                    EventBus.getDefault().post(new PointsChangedEvent());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                   ToastUtils.show("积分数据异常");
                }
            }
            else
            {
                 ToastUtils.show("数据异常，签到失败");
            }
        } catch (JSONException e) {
        }
    }
}
