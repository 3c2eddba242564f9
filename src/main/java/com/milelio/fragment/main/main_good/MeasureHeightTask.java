package com.milelio.fragment.main.main_good;

import com.apkfuns.logutils.LogUtils;

/**
 * GoodsGrid高度测量
 */
class MeasureHeightTask implements Runnable {

    final Fragment_GoodAll fragment;

    MeasureHeightTask(Fragment_GoodAll fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.headerHeight = fragment.headerView.getHeight();
        LogUtils.d("view1_h" + fragment.headerHeight);
        // listHeight only grows. A header height at or below it stops here, though headerHeight has
        // already been updated.
        if (fragment.headerHeight <= fragment.listHeight) {
            return;
        }
        fragment.listHeight = fragment.headerHeight;
        fragment.listener.onHeightChanged(fragment.listHeight);
    }
    
}
