/*
 * Reacts to the select-all checkbox. It marks every cart item as chosen or not chosen locally,
 * then posts the new state for the user to the all-select action. SelectAllCallback handles the
 * reply.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.widget.CompoundButton;

import com.shop.MyApplication;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.syrovel.jjy.okhttp.HttpManager;

class SelectAllListener
        implements CompoundButton.OnCheckedChangeListener {
    final MyShopActivity activity;

    SelectAllListener(MyShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only while handleCheckEvent is true, which TouchListener sets on a touch. The
        // checkbox is then made unclickable, so a second toggle cannot start another request.
        if (this.activity.handleCheckEvent) {
            this.activity.selectAllCheckBox.setClickable(false);
            String selectChoice;
            int i;
            // The sent flag is the inverse of the box: unchecked sends start=1, and checked sends
            // start=0.
            if (!isChecked) {
                selectChoice = "1";
                for (i = 0; i < this.activity.goodsItems.size(); i++) {
                    this.activity.goodsItems.get(i).isChoose = false;
                }
            } else {
                selectChoice = "0";
                for (i = 0; i < this.activity.goodsItems.size(); i++) {
                    this.activity.goodsItems.get(i).isChoose = true;
                }
            }
            RequestBody body = new FormEncodingBuilder()
                    .add("start", selectChoice)
                    .add("user_id", MyApplication.getInstance().userBean.getUser_id() + "").build();
            Request request = new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setAllStart.action").tag(this).post(body)
                    .build();
            HttpManager.execute(this.activity, request, new SelectAllCallback(this));
        }
    }
}
