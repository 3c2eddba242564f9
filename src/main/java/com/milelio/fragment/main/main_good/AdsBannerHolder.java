/*
 * Feeds the convenientbanner carousel with ad images. createView builds a center-cropped
 * ImageView, and UpdateUI loads the ad's picture into that view and attaches an AdClickListener
 * for the ad. The fragment is kept so the click listener can start activities from it.
 */
package com.milelio.fragment.main.main_good;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 广告的刷新器 *
 */
public class AdsBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<MainDataBean.EcsAdsEntity> {

    final FragmentMain2 fragment;
    /**
     * Each holder keeps one ImageView: createView(Context) must run before UpdateUI(Context, int, EcsAdsEntity)
     * binds into it.
     */
    private ImageView image;

    public AdsBannerHolder(FragmentMain2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createView(Context context) {
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    @Override
    public void UpdateUI(Context context, int position, MainDataBean.EcsAdsEntity data) {
        // The image address is the ad code appended to a fixed site prefix, loaded through the
        // shared Universal Image Loader instance with the default options.
        ImageLoader.getInstance().displayImage("http://www.mall.example/" + data.getAd_code(), image, ImageLoaderUtils.defaultOptions);
        // Each bind sets a new listener that replaces the old one, so a tap follows the ad bound
        // last.
        image.setOnClickListener(new AdClickListener(this,data));
    }

}
