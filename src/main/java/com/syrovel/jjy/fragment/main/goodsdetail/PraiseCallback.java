/*
 * Applies the reply to a praise request on GoodsDetailsActivity1. Retcode "0" swaps in the praised
 * icon, stores "0" as ecsZamb along with the new count from the reply, and shows that count.
 * Retcode "1" shows a toast saying an item cannot be praised twice and stores "1". Other codes,
 * network errors and bad JSON change nothing.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import com.shop.R;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseCallback implements RequestCallback {

    final GoodsDetailsActivity1 activity;

    PraiseCallback(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {

    }

    @Override
    public void onSuccess(String response) {

        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("retcode");
            // count is read before the retcode check, so a reply without count throws and is
            // ignored even when retcode is "1".
            String countRe = json.getString("count");

            if ("0".equals(result)) {
                activity.praiseIcon.setImageResource(R.drawable.icon_dianzan_already);
                activity.goodsDetail.setEcsZamb(result);
                activity.goodsDetail.setCount(countRe);
                activity.countText.setText(activity.goodsDetail.getCount());
            } else if ("1".equals(result)) {
                ToastUtils.show("不能重复点赞哦");
                activity.goodsDetail.setEcsZamb(result);
            }

        } catch (JSONException e) {
        }
    }
}
