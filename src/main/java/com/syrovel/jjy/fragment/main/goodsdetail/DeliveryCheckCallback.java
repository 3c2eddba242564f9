/*
 * Handles the reply to a delivery check for a picked address on GoodsDetailsActivity1. It always
 * closes the current MessageDialog first, then shows the postage taken from "youfei". On retcode
 * "0" it writes the picked address into addressText, stores "isn" on the goods, shows or hides the
 * delivery hint from that value, and keeps the first two region names as province and city.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.view.View;

import com.syrovel.jjy.eventbus.obj.AddressPickedEvent;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.JsonUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class DeliveryCheckCallback implements RequestCallback {

    final GoodsDetailsActivity1 activity;
    final AddressPickedEvent eventData;
    DeliveryCheckCallback(GoodsDetailsActivity1 activity, AddressPickedEvent eventData) {
        this.activity = activity;
        this.eventData = eventData;
    }

    @Override
    public void onError(Request request, IOException e) {
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String response) {
        MessageDialog.dismissCurrent();
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("retcode");
            // retcode and isn are read with getString, which throws when a key is missing; nothing
            // at all is updated then, not even the postage.
            String isnRe = json.getString("isn");
            String youfeiRe = JsonUtils.getJsonString(response, "youfei");
            // The postage is set before retcode is checked, so it updates even when the check does
            // not return "0".
            activity.setPostageText(youfeiRe);
            if ("0".equals(result)) {
                if (eventData.regionNames != null && eventData.regionNames.size() == 3) {
                    activity.addressText.setText("");
                }
                for (int i = 0; i < eventData.regionNames.size(); i++) {
                    activity.addressText.append(eventData.regionNames.get(i));
                }
                activity.addressText.append(eventData.detailAddress);
                activity.goodsDetail.setIsn(isnRe);
                if ("0".equals(isnRe)) {
                    activity.deliveryHint.setVisibility(View.GONE);
                } else {
                    activity.deliveryHint.setVisibility(View.VISIBLE);
                }
                activity.province = eventData.regionNames.get(0);
                activity.city = eventData.regionNames.get(1);
            }

        } catch (JSONException e) {
        }
    }
}
