/*
 * Factory the banner widget calls for its page holders. It passes the FragmentMain1 given at
 * construction into each StringBannerHolder it creates.
 */
package com.milelio.fragment.main.main_good;

/**
 * Banner1的创建器
 */
class StringBannerCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {

    /**
     * Shared by every holder this creator makes.
     */
    final FragmentMain1 fragment;

    StringBannerCreator(FragmentMain1 fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new StringBannerHolder tied to the same fragment.
     */
    @Override
    public StringBannerHolder createHolder() {
        return new StringBannerHolder(fragment);
    }

}
