/*
 * Supplies the ConvenientBanner with page holders for the goods detail banner; each createHolder
 * call builds a new GoodsBannerHolder bound to the same GoodsDetailsActivity1.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

class BannerHolderCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {

    final GoodsDetailsActivity1 activity;

    BannerHolderCreator(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public Object createHolder() {
        return createHolderView();
    }

    public GoodsBannerHolder createHolderView() {
        return new GoodsBannerHolder(activity);
    }
}
