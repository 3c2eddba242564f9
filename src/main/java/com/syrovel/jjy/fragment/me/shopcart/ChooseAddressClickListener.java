/*
 * Click handler that passes every click to MyShopActivity_.openChooseAddress. The clicked view is
 * not used.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

class ChooseAddressClickListener
  implements View.OnClickListener
{
  final MyShopActivity_ activity;

  ChooseAddressClickListener(MyShopActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.openChooseAddress();
  }
}
