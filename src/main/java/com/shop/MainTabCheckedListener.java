/*
 * Handles a tab selection in MainActivity's NestRadioGroup by swapping the visible fragment. Each
 * tab's fragment is created lazily on first use and then recorded in activity.currentFragment, so
 * the next switch knows what to hide. Two tabs do not always show a fragment. The seller tab opens
 * GoodsTypeActivity and then calls selectTab with currentTag. The shop tab sends users with no
 * userBean to the login screen and moves the selection back to the main tab.
 */
package com.shop;

import android.content.Intent;

import com.syrovel.jjy.fragment.communication.FragmentComm;
import com.syrovel.jjy.fragment.main.GoodsTypeActivity;
import com.milelio.fragment.main.main_good.FragmentMain2;
import com.syrovel.jjy.fragment.me.FragmentMe_;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import com.syrovel.jjy.fragment.shop.FragmentShop_;
import com.syrovel.jjy.view.NestRadioGroup;
import com.syrovel.jjy.view.OnTabCheckedListener;

class MainTabCheckedListener implements OnTabCheckedListener {
    final MainActivity activity;

    MainTabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChecked(NestRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_main:
                activity.topNavigation.setGone();
                if (activity.mainFragment == null)
                    activity.mainFragment = FragmentMain2.newInstance(activity.mainData, null);
                // switchFragment receives the old fragment before currentFragment is updated.
                // Swapping these two lines would pass the new fragment as both arguments.
                activity.switchFragment(activity.currentFragment, activity.mainFragment, "FragmentMain");
                activity.currentFragment = activity.mainFragment;
                // showFirstTab runs on every selection of this tab, not only on creation.
                activity.mainFragment.showFirstTab();
                break;
            case R.id.btn_seller:
                Intent intent = new Intent(activity, GoodsTypeActivity.class);
                activity.startActivity(intent);
                // This tab only launches an activity. selectTab is then called with
                // activity.currentTag, a value this listener never changes.
                activity.selectTab(activity.currentTag);
                break;
            case R.id.btn_community:
                if (activity.commFragment == null) activity.commFragment = new FragmentComm();
                activity.switchFragment(activity.currentFragment, activity.commFragment, "FragmentComm");
                activity.hideHeader();
                // The reload is skipped while commFragment.webView is null, so only a fragment
                // that already has a web view is asked to reload.
                if (activity.commFragment.webView != null) {
                    activity.commFragment.reloadIfCanGoBack();
                }
                activity.currentFragment = activity.commFragment;
                break;
            case R.id.btn_shop:
                if (MyApplication.getInstance().userBean == null) {
                    Intent intent1 = new Intent(activity, LoginActivity_.class);
                    activity.startActivity(intent1);
                    // This branch moves the selection to the main tab and never assigns
                    // currentFragment.
                    activity.radioGroup.check(R.id.btn_main);
                } else {
                    if (activity.shopFragment == null) activity.shopFragment = new FragmentShop_();
                    activity.switchFragment(activity.currentFragment, activity.shopFragment, "FragmentShop");
                    activity.currentFragment = activity.shopFragment;
                }
                break;
            case R.id.btn_me:
                if (activity.meFragment == null) activity.meFragment = new FragmentMe_();
                activity.switchFragment(activity.currentFragment, activity.meFragment, "FragmentMe");
                activity.currentFragment = activity.meFragment;
                break;
            default:

                break;
        }
    }
}
