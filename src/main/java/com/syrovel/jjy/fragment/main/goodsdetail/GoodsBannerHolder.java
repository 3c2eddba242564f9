/*
 * Page holder for the goods image carousel. createView builds one ImageView per page, and UpdateUI
 * loads the URL into it with ImageLoader's default options.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 商品图片轮播的刷新器; data is a full image URL.
 */
class GoodsBannerHolder implements Holder<String> {

    final GoodsDetailsActivity1 activity;
    /**
     * Set by createView and reused by UpdateUI, so createView must run first on each holder; each
     * holder owns exactly one view.
     */
    private ImageView image;

    GoodsBannerHolder(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context) {
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return image;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.getInstance().displayImage(data, image, ImageLoaderUtils.defaultOptions);
    }
}
