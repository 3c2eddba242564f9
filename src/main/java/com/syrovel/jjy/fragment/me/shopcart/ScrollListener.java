package com.syrovel.jjy.fragment.me.shopcart;

import android.support.v7.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener
{
  final MyShopActivity activity;

  ScrollListener(MyShopActivity paramMyShopActivity)
  {
    this.activity = paramMyShopActivity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt)
  {
    super.onScrollStateChanged(paramRecyclerView, paramInt);
  }

  @Override
  public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2)
  {
    int i = 0;
    if ((paramRecyclerView != null) && (paramRecyclerView.getChildCount() != 0))
      i = paramRecyclerView.getChildAt(0).getTop();
    // pull-to-refresh only while the list is scrolled to the top
    boolean bool = i >= 0;
    this.activity.refreshLayout.setEnabled(bool);
    super.onScrolled(paramRecyclerView, paramInt1, paramInt2);
  }
}
