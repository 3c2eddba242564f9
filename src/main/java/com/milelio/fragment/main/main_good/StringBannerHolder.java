package com.milelio.fragment.main.main_good;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 轮播图的刷新器
 */
public class StringBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {

    final FragmentMain1 fragment;
    /**
     * Each holder keeps one ImageView: createView(Context) must run before UpdateUI(Context, int, String), which
     * always binds into the last view created.
     */
    private ImageView image;

    public StringBannerHolder(FragmentMain1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createView(Context context) {
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // data is a full image URL, passed as is.
        ImageLoader.getInstance().displayImage(data, image, ImageLoaderUtils.defaultOptions);
        // Each bind sets a new listener, replacing the previous one.
        image.setOnClickListener(new BannerItemClickListener(this));
    }

}
