/*
 * Handles the reply to an order check for FragmentShop. It always closes the current message
 * dialog, then branches on the JSON retcode. "0" opens ConfirmOrderActivity with the chosen
 * address and goods, the server's price and delivery fields and the fragment's orderJson. "1"
 * shows a toast saying the address cannot be delivered to. Any other value shows a data-error
 * toast.
 */
package com.syrovel.jjy.fragment.shop;

import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.fragment.me.order.ConfirmOrderActivity;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.JsonUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

class ShopConfirmCallback implements RequestCallback {
    final FragmentShop shop;

    ShopConfirmCallback(FragmentShop shop) {
        this.shop = shop;
    }

    @Override
    public void onError(Request request, IOException e) {
        // A failed request only closes the dialog; nothing is shown to the user.
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String response) {
        MessageDialog.dismissCurrent();
        Bundle bundle;
        String retcode = JsonUtils.getJsonString(response, "retcode");
        // Comparing against the literal means a null retcode falls to the data-error branch
        // instead of throwing.
        if ("0".equals(retcode)) {
            String sum = JsonUtils.getJsonString(response, "sum");
            String freight = JsonUtils.getJsonString(response, "freight");
            // All five fields are forwarded as unparsed strings; no amounts are computed or
            // checked here.
            String ordeamount = JsonUtils.getJsonString(response, "ordeamount");
            String delivery = JsonUtils.getJsonString(response, "delivery");
            String deliverymoney = JsonUtils.getJsonString(response, "deliverymoney");
            LogUtils.d("delivery " + delivery);
            LogUtils.d("deliverymoney " + deliverymoney);
            //跳到订单确认页面
            bundle = new Bundle();
            // The address and goods travel as Parcelables in a Bundle. This means selectedAddress
            // and chosenGoods must be set before this reply arrives.
            bundle.putParcelable("add", shop.selectedAddress);
            bundle.putParcelableArrayList("list_goods", shop.chosenGoods);
            Intent intent = new Intent(shop.getActivity(), ConfirmOrderActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("sum", sum);
            intent.putExtra("ordeamount", ordeamount);
            intent.putExtra("freight", freight);
            intent.putExtra("delivery", delivery);
            intent.putExtra("deliverymoney", deliverymoney);
            intent.putExtra("json", shop.orderJson);
            // Tells ConfirmOrderActivity that it was launched from this fragment.
            intent.putExtra("source", "fragment");
            shop.startActivity(intent);
        } else if ("1".equals(retcode)) {
            ToastUtils.show("该订单地址无法配送");
        } else {
            ToastUtils.show("数据异常");
        }
    }
}
