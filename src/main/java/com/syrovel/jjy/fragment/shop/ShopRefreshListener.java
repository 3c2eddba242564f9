/*
 * Pull-to-refresh hook: each swipe reloads the cart through the fragment's loadCart.
 */
package com.syrovel.jjy.fragment.shop;

import android.support.v4.widget.SwipeRefreshLayout;

class ShopRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final FragmentShop shop;

  ShopRefreshListener(FragmentShop shop)
  {
    this.shop = shop;
  }

  @Override
  public void onRefresh()
  {
    this.shop.loadCart();
  }
}
