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
        fragment.gridPadding = fragment.headerView.getHeight();
        LogUtils.d("view1_h" + fragment.gridPadding);
        // listHeight only grows. A header height at or below it stops here, though gridPadding has
        // already been updated.
        if (fragment.gridPadding <= fragment.listHeight) {
            return;
        }
        fragment.listHeight = fragment.gridPadding;
        fragment.listener.onHeightChanged(fragment.listHeight);
    }
    
}
