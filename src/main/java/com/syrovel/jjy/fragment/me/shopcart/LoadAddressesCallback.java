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

  LoadAddressesCallback(ShopChooseOtherAddressActivity paramShopChooseOtherAddressActivity)
  {
    this.activity = paramShopChooseOtherAddressActivity;
  }

  @Override
  public void onError(Request paramRequest, IOException paramIOException)
  {
    MessageDialog.dismissCurrent();
  }

  @Override
  public void onSuccess(String paramString)
  {
    List localObject = null;
    MessageDialog.dismissCurrent();
    String str = "";
    JSONObject localJSONObject = null;
    try
    {
      localJSONObject = new JSONObject(paramString);
      str = localJSONObject.getString("retcode");
    }
    catch (JSONException localJSONException1)
    {
      localJSONException1.printStackTrace();
    }
    if ("0".equals(str))
    {
      Gson localGson = new Gson();
      Type localType = new AddressListTypeToken(this).getType();
      try
      {
        localObject = (List)localGson.fromJson(localJSONObject.getString("list"), localType);
      }
      catch (JSONException | JsonSyntaxException localJSONException2)
      {
        localJSONException2.printStackTrace();
      }
      if (localObject == null)
        return;
      ShopChooseOtherAddressActivity.addressList.clear();
      ShopChooseOtherAddressActivity.addressList.addAll(localObject);
      for (int i = 0; i < ShopChooseOtherAddressActivity.addressList.size(); i++)
      {
        ShopChooseOtherAddressActivity.addressList.get(i).province_name = CityData.getProvinceName(ShopChooseOtherAddressActivity.addressList.get(i).province);
        ShopChooseOtherAddressActivity.addressList.get(i).city_name = CityData.findCityName(ShopChooseOtherAddressActivity.addressList.get(i).province, ShopChooseOtherAddressActivity.addressList.get(i).city);
        ShopChooseOtherAddressActivity.addressList.get(i).district_name = CityData.findDistrictName(ShopChooseOtherAddressActivity.addressList.get(i).city, ShopChooseOtherAddressActivity.addressList.get(i).district);
        if ((MyApplication.getInstance().userBean.address != null) && MyApplication.getInstance().userBean.address.address_id == ShopChooseOtherAddressActivity.addressList.get(i).address_id)
          this.activity.selectedIndex = i;
      }
      LogUtils.d(localObject.toString());
      this.activity.addressAdapter.notifyDataSetChanged();
    }
  }
}
