/*
 * Records the tab container's top position as the activity's scrollOffset and logs it. getTop
 * reads 0 until the container has been laid out, so this must run after layout.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import com.apkfuns.logutils.LogUtils;

class TabTopRunnable implements Runnable {

    final GoodsDetailsActivity1 activity;

    TabTopRunnable(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollOffset = activity.tabContainer.getTop();
        LogUtils.d("tab_H " + activity.scrollOffset);
    }
}
