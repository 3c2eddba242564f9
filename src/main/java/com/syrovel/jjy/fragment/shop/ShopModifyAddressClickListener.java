/*
 * Click listener that ignores the clicked view and calls openModifyAddress on its captured
 * FragmentShop_.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopModifyAddressClickListener
  implements View.OnClickListener
{
  final FragmentShop_ shop;

  ShopModifyAddressClickListener(FragmentShop_ shop)
  {
    this.shop = shop;
  }

  @Override
  public void onClick(View view)
  {
    this.shop.openModifyAddress();
  }
}
