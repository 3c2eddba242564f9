/*
 * FragmentPagerAdapter that serves a caller-supplied list of TypeGoodsFragment pages to a
 * ViewPager by position. The page count and order come straight from that list.
 */
package com.milelio.fragment.main.main_good;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.syrovel.jjy.fragment.main.TypeGoodsFragment;

import java.util.List;

/**
 * 分类下标Adapter
 */
class TypeGoodsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final TypeGoodsActivity1 activity;
    private List<TypeGoodsFragment> fragments;
    private Context context;

    /**
     * The list reference itself is stored, so changes the caller makes to the list show up in
     * getCount and getItem. Because the List is raw, an element of another type fails with
     * ClassCastException only when getItem reaches it.
     */
    public TypeGoodsPagerAdapter(TypeGoodsActivity1 activity, List fragments, Context context, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
