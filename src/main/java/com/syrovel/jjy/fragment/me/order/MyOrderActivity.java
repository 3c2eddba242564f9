/*
 * Order list screen: five order tabs in a ViewPager linked to a SmartTabLayout. initViews builds
 * the pages, binds the tab strip and chooses the starting tab from the launching intent. It uses
 * viewPager and tabLayout, so it must run only after both are bound to the layout.
 */
package com.syrovel.jjy.fragment.me.order;

import android.support.v4.view.ViewPager;

import com.syrovel.jjy.base.BaseFragmentActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 我的订单: five order tabs; extra "type" ("", "nopay", "noreceive", "nocommit") picks the first
 * tab shown. The real screen is MyOrderActivity_.
 */
public class MyOrderActivity extends BaseFragmentActivity {

    ViewPager viewPager;
    SmartTabLayout tabLayout;

    void initViews() {
        FragmentPagerItems pages = new FragmentPagerItems(this);
        pages.add(FragmentPagerItem.of("全部", PageFragment_Order_All_.class));
        pages.add(FragmentPagerItem.of("待付款", PageFragment_Order_NoPay_.class));
        pages.add(FragmentPagerItem.of("待发货", PageFragment_Order_NoSend.class));
        pages.add(FragmentPagerItem.of("待收货", PageFragment_Order_NoReceive_.class));
        pages.add(FragmentPagerItem.of("待评价", PageFragment_Order_NoComment_.class));
        // A limit of 4 keeps the other four pages alive next to the current one, so switching tabs
        // never rebuilds an order list.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        tabLayout.setViewPager(viewPager);

        // Tab indexes follow the order of the add calls above: "noreceive" selects 3, the 待收货
        // page. A missing or unmatched type leaves tab 0 showing.
        String type = getIntent().getStringExtra("type");
        if ("nopay".equals(type)) {
            viewPager.setCurrentItem(1);
        } else if ("noreceive".equals(type)) {
            viewPager.setCurrentItem(3);
        } else if ("nocommit".equals(type)) {
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    public void onRetry() {

    }
}
