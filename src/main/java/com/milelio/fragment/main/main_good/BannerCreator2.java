package com.milelio.fragment.main.main_good;

/**
 * 广告的刷新器
 */
class BannerCreator2 implements com.bigkoo.convenientbanner.g {

    final FragmentMain2 fragment;


    BannerCreator2(FragmentMain2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        // Each call builds a new AdsBannerHolder tied to the same fragment.
        return createHolder();
    }

    public AdsBannerHolder createHolder() {
        return new AdsBannerHolder(fragment);
    }

}
