/*
 * Supplies the banner widget with its page holders. Every holder it creates is an AdsBannerHolder
 * bound to the FragmentMain2 passed in when this creator was built.
 */
package com.milelio.fragment.main.main_good;

/**
 * 广告的刷新器
 */
class AdsBannerCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {

    final FragmentMain2 fragment;


    AdsBannerCreator(FragmentMain2 fragment) {
        this.fragment = fragment;
    }

    // Each call builds a new AdsBannerHolder tied to the same fragment.
    @Override
    public AdsBannerHolder createHolder() {
        return new AdsBannerHolder(fragment);
    }

}
