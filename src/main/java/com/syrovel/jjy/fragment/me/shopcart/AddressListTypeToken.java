/*
 * Gson type token whose getType() yields List<AddressBean>, so LoadAddressesCallback can
 * deserialize the address list into typed elements.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import com.syrovel.jjy.entity.AddressBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AddressListTypeToken extends TypeToken<List<AddressBean>>
{
  final LoadAddressesCallback callback;

  AddressListTypeToken(LoadAddressesCallback callback)
  {
    this.callback = callback;
  }
}
