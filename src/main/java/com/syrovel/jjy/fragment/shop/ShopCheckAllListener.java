/*
 * Handles the select-all box in FragmentShop, but only while the fragment's handleCheckEvent flag
 * is true. Changes made while the flag is false are logged and send nothing. A handled change
 * marks every row in cartGoods with the new state, then posts it with the user id.
 * ShopCheckAllCallback returns the reply.
 */
package com.syrovel.jjy.fragment.shop;

import android.widget.CompoundButton;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.syrovel.jjy.okhttp.HttpManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

class ShopCheckAllListener implements CompoundButton.OnCheckedChangeListener {
    final FragmentShop shop;

    ShopCheckAllListener(FragmentShop shop) {
        this.shop = shop;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is logged on every change, including ignored ones.
        LogUtils.d("onclick " + shop.handleCheckEvent);
        if (shop.handleCheckEvent) {
            // Prevents a second toggle while this request is pending.
            shop.selectAllCheckBox.setClickable(false);
            String start;
            // The flag is the reverse of the box: unchecked sends start=1, checked sends start=0.
            // The rows in cartGoods are set before the request goes out.
            if (!isChecked) {
                for (int i = 0; i < shop.cartGoods.size(); i++) {
                    shop.cartGoods.get(i).isChoose = false;
                }
                start = "1";
            } else {
                for (int i = 0; i < shop.cartGoods.size(); i++) {
                    shop.cartGoods.get(i).isChoose = true;
                }
                start = "0";
            }
            RequestBody body = new FormEncodingBuilder()
                    .add("start", start)
                    .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                    .build();
            Request request = new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setAllStart.action").post(body).build();

            HttpManager.enqueueSafely(request, new ShopCheckAllCallback(this));
        }
    }
}
