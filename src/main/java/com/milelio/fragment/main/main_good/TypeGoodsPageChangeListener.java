/*
 * Keeps TypeGoodsActivity1's static currentPage and its page-number label in step with the pager's
 * selection. Scroll callbacks are ignored.
 */
package com.milelio.fragment.main.main_good;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 场景商品页切换的监听器: 记下当前页, 显示页码
 */
class TypeGoodsPageChangeListener implements OnPageChangeListener {

    final TypeGoodsActivity1 activity;

    TypeGoodsPageChangeListener(TypeGoodsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage is static, so the last selected page is shared by every instance of the
        // activity.
        TypeGoodsActivity1.currentPage = position;
        // The zero-based position is shown one-based, so page 0 displays "1".
        activity.pageNumber.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
