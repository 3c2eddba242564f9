/*
 * Turns a tap on an address row into a set-default request. Tapping the current default only shows
 * a toast. Otherwise, once ensureLoggedIn passes, the address is remembered and posted with the
 * user id.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

import com.shop.MyApplication;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.syrovel.jjy.okhttp.HttpManager;

class SetDefaultAddressListener
  implements com.syrovel.jjy.fragment.me.mycenter.OnItemClickListener
{
  final ShopChooseOtherAddressActivity activity;

  SetDefaultAddressListener(ShopChooseOtherAddressActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position)
  {
    // This check reads userBean.address, so userBean itself must be set before any row is tapped.
    if ((MyApplication.getInstance().userBean.address != null) && (MyApplication.getInstance().userBean.address.address_id == ShopChooseOtherAddressActivity.addressList.get(position).address_id))
    {
      ToastUtils.show("当前地址是默认地址");
    }
    else if (MyApplication.getInstance().ensureLoggedIn())
    {
      // Stored before the request is sent because SetDefaultAddressCallback reads selectedAddress
      // when the reply arrives.
      this.activity.selectedAddress = ShopChooseOtherAddressActivity.addressList.get(position);
      RequestBody requestBody = new FormEncodingBuilder().add("action_flag", "set_default").add("user_id", MyApplication.getInstance().userBean.getUser_id() + "").add("address_id", ShopChooseOtherAddressActivity.addressList.get(position).address_id + "").build();
      Request request = new Request.Builder().url("http://203.0.113.10:8080/shop_pc/address_updateUserAdd.action").tag(this).post(requestBody).build();
      HttpManager.execute(this.activity, request, new SetDefaultAddressCallback(this));
    }
  }
}
