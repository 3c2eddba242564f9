/*
 * Captures the generic type List<AddressBean> as a Gson TypeToken, so a JSON array can be parsed
 * into address beans.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.syrovel.jjy.entity.AddressBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AddressListTypeToken
  extends TypeToken<List<AddressBean>>
{
  final AddressManagerActivity activity;
  
  AddressListTypeToken(AddressManagerActivity activity)
  {
    this.activity = activity;
  }
}
