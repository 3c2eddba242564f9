/*
 * Keeps pull-to-refresh in step with the cart list's scroll position by checking the top edge of
 * the first attached child on every scroll.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.support.v7.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener
{
  final MyShopActivity activity;

  ScrollListener(MyShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    // A null or empty list leaves top at 0, so refresh is enabled; e.g. a first child whose top is
    // -40 disables it.
    int top = 0;
    if ((recyclerView != null) && (recyclerView.getChildCount() != 0))
      top = recyclerView.getChildAt(0).getTop();
    // pull-to-refresh only while the list is scrolled to the top
    this.activity.refreshLayout.setEnabled(top >= 0);
    super.onScrolled(recyclerView, dx, dy);
  }
}
