/*
 * Hooks pull-to-refresh to the activity, so a swipe reloads the cart through queryCart.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.support.v4.widget.SwipeRefreshLayout;

class MyShopRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final MyShopActivity activity;

  MyShopRefreshListener(MyShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onRefresh()
  {
    this.activity.queryCart();
  }
}
