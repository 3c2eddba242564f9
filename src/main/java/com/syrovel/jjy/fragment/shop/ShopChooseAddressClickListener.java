/*
 * Click listener that ignores the clicked view and calls openChooseAddress on the FragmentShop_ it
 * was constructed with.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

class ShopChooseAddressClickListener
  implements View.OnClickListener
{
  final FragmentShop_ shop;

  ShopChooseAddressClickListener(FragmentShop_ shop)
  {
    this.shop = shop;
  }

  @Override
  public void onClick(View view)
  {
    this.shop.openChooseAddress();
  }
}
