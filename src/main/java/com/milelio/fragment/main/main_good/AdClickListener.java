/*
 * Opens a screen chosen by an ad's link_man value when its banner image is tapped, and starts
 * every activity from the holder's fragment. AdsBannerHolder creates one listener each time it
 * binds an ad, passing itself and that ad, so the listener reaches the fragment through
 * holder.fragment.
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;
import android.view.View;

import com.shop.MyApplication;
import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.fragment.me.InvitationActivity;
import com.syrovel.jjy.fragment.me.SignActivity;

/**
 * 广告的点击事件 *
 */
class AdClickListener implements View.OnClickListener {

    /**
     * Holder whose fragment supplies both the context for each Intent and the startActivity call.
     */
    final AdsBannerHolder holder;
    final MainDataBean.EcsAdsEntity ad;

    AdClickListener(AdsBannerHolder holder, MainDataBean.EcsAdsEntity ad) {
        this.holder = holder;
        this.ad = ad;
    }
    @Override
    public void onClick(View v) {
        // The values "1" to "4" each pick one target; any other value, including null, matches no
        // branch and does nothing.
        if ("1".equals(ad.getLink_man())) {
            Intent intent = new Intent();
            intent.setClass(holder.fragment.getActivity(), HomeSpeciatyActivity.class);
            holder.fragment.startActivity(intent);
        }else if ("2".equals(ad.getLink_man()) && MyApplication.getInstance().ensureLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(holder.fragment.getActivity(), SignActivity.class);
            holder.fragment.startActivity(intent);
        }else if ("3".equals(ad.getLink_man())) {
            Intent intent = new Intent(holder.fragment.getActivity(), GoodsDetailsActivity1.class);
            // The goods id sent to the details screen is fixed here, not read from the ad.
            intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, "599");
            holder.fragment.startActivity(intent);
        }else if ("4".equals(ad.getLink_man())) {
            Intent intent = new Intent();
            intent.setClass(holder.fragment.getActivity(), InvitationActivity.class);
            holder.fragment.startActivity(intent);
        }
    }
}
