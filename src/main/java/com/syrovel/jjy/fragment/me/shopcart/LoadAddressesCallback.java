/*
 * Handles the address-list reply for the address chooser. It closes the progress dialog, checks
 * retcode, deserializes the list field with Gson and refills the shared static addressList. Each
 * address then gets province, city and district names from CityData. The row matching the user's
 * default address becomes the activity's selectedIndex before the adapter is refreshed.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.MessageDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.syrovel.jjy.okhttp.RequestCallback;

class LoadAddressesCallback
  implements RequestCallback
{
  final ShopChooseOtherAddressActivity activity;

  LoadAddressesCallback(ShopChooseOtherAddressActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onError(Request request, IOException e)
  {
    MessageDialog.dismissCurrent();
  }

  @Override
  public void onSuccess(String response)
  {
    List addresses = null;
    MessageDialog.dismissCurrent();
    String retcode = "";
    JSONObject jsonObject = null;
    try
    {
      jsonObject = new JSONObject(response);
      // If parsing fails, retcode stays empty and the reply is ignored, apart from the dialog
      // already being closed.
      retcode = jsonObject.getString("retcode");
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    if ("0".equals(retcode))
    {
      Gson gson = new Gson();
      Type type = new AddressListTypeToken(this).getType();
      try
      {
        addresses = (List)gson.fromJson(jsonObject.getString("list"), type);
      }
      catch (JSONException | JsonSyntaxException e)
      {
        e.printStackTrace();
      }
      // A null result, from a parse failure or an absent list, returns early and leaves the
      // previous addressList and adapter untouched.
      if (addresses == null)
        return;
      // The list is cleared and refilled in place because other code, such as
      // SetDefaultAddressListener, reads this same static list.
      ShopChooseOtherAddressActivity.addressList.clear();
      ShopChooseOtherAddressActivity.addressList.addAll(addresses);
      for (int i = 0; i < ShopChooseOtherAddressActivity.addressList.size(); i++)
      {
        ShopChooseOtherAddressActivity.addressList.get(i).province_name = CityData.getProvinceName(ShopChooseOtherAddressActivity.addressList.get(i).province);
        ShopChooseOtherAddressActivity.addressList.get(i).city_name = CityData.findCityName(ShopChooseOtherAddressActivity.addressList.get(i).province, ShopChooseOtherAddressActivity.addressList.get(i).city);
        ShopChooseOtherAddressActivity.addressList.get(i).district_name = CityData.findDistrictName(ShopChooseOtherAddressActivity.addressList.get(i).city, ShopChooseOtherAddressActivity.addressList.get(i).district);
        // Matching is by address_id and needs userBean to be set. When several rows match, the
        // last one wins, and when none match, selectedIndex keeps its previous value.
        if ((MyApplication.getInstance().userBean.address != null) && MyApplication.getInstance().userBean.address.address_id == ShopChooseOtherAddressActivity.addressList.get(i).address_id)
          this.activity.selectedIndex = i;
      }
      LogUtils.d(addresses.toString());
      this.activity.addressAdapter.notifyDataSetChanged();
    }
  }
}
