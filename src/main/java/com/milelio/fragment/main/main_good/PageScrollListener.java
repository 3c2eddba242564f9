/*
 * Drives paging for Fragment_GoodAll1's goods grid. onScrolled records whether the latest scroll
 * moved down. Each scroll state change toggles the back button, which is shown once the last
 * visible position is 5 or more. When scrolling stops at the final adapter item after a downward
 * scroll and no load is running, it sets the fragment's loading flag and calls loadGoodsPage;
 * ResponseCallback clears the flag.
 */
package com.milelio.fragment.main.main_good;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;

class PageScrollListener extends RecyclerView.OnScrollListener {
    final Fragment_GoodAll1 fragment;
    boolean scrollingDown = false;

    PageScrollListener(Fragment_GoodAll1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(fragment.gridLayoutManager.findLastVisibleItemPosition()>=5) {
            fragment.backButton.setVisibility(View.VISIBLE);
        }else {
            fragment.backButton.setVisibility(View.GONE);
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //向下滑动到最后一个条目时，加载下一页数据
            int lastVisibleItemPosition = fragment.gridLayoutManager.findLastVisibleItemPosition();
            // This is the index of the final item: with 21 items it is 20, so loading starts only
            // when position 20 is visible.
            int adapterCount = fragment.gridLayoutManager.getItemCount() - 1;
            // loading is set before loadGoodsPage runs, so a second idle event cannot
            // start another request while one is in flight.
            if (!fragment.loading && lastVisibleItemPosition == adapterCount && scrollingDown) {
                fragment.loading = true;
                LogUtils.d("最后一个,加载更多");
                fragment.loadGoodsPage();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A dy of 0 counts as not scrolling down.
        if (dy > 0) {
            scrollingDown = true;
        } else {
            scrollingDown = false;
        }
    }
}
