/*
 * Opens SearchResultActivity for a tapped category, passing the category's cat_id as "key" and
 * "list" as "type".
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.fragment.main.main_good.search.SearchResultActivity;

/**
 * 商品分类的item点击事件
 */
class CategoryClickListener implements ItemClickCallback {

    final FragmentTypeList fragment;

    CategoryClickListener(FragmentTypeList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Logs the whole category list before each launch.
        LogUtils.d(fragment.categories);
        Intent intent = new Intent(fragment.getActivity(), SearchResultActivity.class);
        // position indexes fragment.categories directly, so it has to match the adapter's order.
        // The "" + turns the id into a string.
        intent.putExtra("key", "" + fragment.categories.get(position).getCat_id());
        intent.putExtra("type", "list");
        fragment.startActivity(intent);
    }
}
