/*
 * Enables FragmentShop's refresh layout only when the cart list sits at its top. It checks the top
 * offset of the first attached child on every scroll.
 */
package com.syrovel.jjy.fragment.shop;

import android.support.v7.widget.RecyclerView;

class ShopScrollListener extends RecyclerView.OnScrollListener {
    final FragmentShop shop;

    ShopScrollListener(FragmentShop shop) {
        this.shop = shop;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A null or childless list yields 0 and keeps refresh on. A first child at top -12, partly
        // scrolled off, turns refresh off.
        int top = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
        shop.refreshLayout.setEnabled(top >= 0);
        super.onScrolled(recyclerView, dx, dy);
    }
}
