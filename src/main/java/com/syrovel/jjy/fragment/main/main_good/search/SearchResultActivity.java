/*
 * Hosts the search results as four swipeable tabs under a tab strip. It reads key, type and
 * type_name from the launching intent, titles the screen with type_name when type is "type_list"
 * and with a fixed result title otherwise, and hands key and type to each tab's fragment in a
 * bundle. The fragments read that bundle to choose between goods search and classification lists.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.shop.R;
import com.syrovel.jjy.base.BaseFragmentActivity;
import com.syrovel.jjy.view.LayoutConfig;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

@LayoutConfig(gravity = R.string.title_result)
public class SearchResultActivity extends BaseFragmentActivity implements OnFragmentInteractionListener {

    private ViewPager viewPager;
    private SmartTabLayout tabLayout;

    /**
     * Titles in tab order; entry i labels the i-th fragment added below, so the two orders must
     * change together.
     */
    int[] tabTitleResIds = {R.string.tab_low_money, R.string.tab_good, R.string.tab_quality, R.string.tab_best};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (SmartTabLayout) findViewById(R.id.viewPagerTab);
        topNavigation.setRightTitle("");
        topNavigation.setRightLayoutVisible(View.GONE);
        String key = getIntent().getStringExtra("key");
        String type = getIntent().getStringExtra("type");
        String typeName = getIntent().getStringExtra("type_name");
        // Adding "" shows the text "null" when the type_name extra is absent.
        if ("type_list".equals(type)) {
            topNavigation.setTitle(typeName + "");
        } else {
            topNavigation.setTitle(R.string.title_result);
        }
        FragmentPagerItems fragmentPagerItems = new FragmentPagerItems(this);
        // The same key and type bundle goes to all four tabs, whose fragments read both entries
        // when they create their views.
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("type", type);
        fragmentPagerItems.add(FragmentPagerItem.of(getString(tabTitleResIds[0]), Fragment_Search_Low_Money.class, bundle));//工厂模式
        fragmentPagerItems.add(FragmentPagerItem.of(getString(tabTitleResIds[1]), Fragment_Search_Good.class, bundle));//工厂模式
        fragmentPagerItems.add(FragmentPagerItem.of(getString(tabTitleResIds[2]), Fragment_Search_Quality.class, bundle));
        fragmentPagerItems.add(FragmentPagerItem.of(getString(tabTitleResIds[3]), Fragment_Search_Best.class, bundle));
        com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter adapter =
                new com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
        // A limit of 4 covers the three other pages, so swiping between tabs doesn't destroy a
        // tab's fragment or its loaded list.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onRetry() {

    }

}
