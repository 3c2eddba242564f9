/*
 * Guide screen built on BaseFragmentActivity. onCreate hides the inherited title bar and builds a
 * pager of fragment pages; the enter button is the only click source, and it leaves for the main
 * screen.
 */
package com.syrovel.jjy.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.shop.FragmentPic;
import com.shop.MainActivity_;
import com.shop.R;
import com.syrovel.jjy.base.BaseFragmentActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 首次启动的引导页: three FragmentPic pages (index "0".."2"); the button goes on to the main screen.
 */
public class SplashActivity1 extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash1);
        // topNavigation comes from the base class; this page shows no title bar.
        topNavigation.setGone();
        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (int i = 0; i < 3; i++) {
            Bundle args = new Bundle();
            args.putString("index", "" + i);
            pages.add(FragmentPagerItem.of("", FragmentPic.class, args));
        }
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        findViewById(R.id.enter_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, MainActivity_.class));
        // finish takes the guide off the back stack, so Back from the main screen does not return
        // here.
        finish();
    }

    /**
     * Overridden with an empty body; this page does nothing on retry.
     */
    @Override
    public void onRetry() {

    }
}
