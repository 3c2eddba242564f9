/*
 * Click listener that StringBannerHolder attaches to each banner image; its onClick body is empty,
 * so taps have no effect.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;

/**
 * 轮播图片的点击，目前来说不用
 */
class BannerItemClickListener implements View.OnClickListener {

    final StringBannerHolder holder;

    BannerItemClickListener(StringBannerHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
    }
}
