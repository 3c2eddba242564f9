/*
 * Single-method callback interface that GoodsAdapter passes on to each view holder it creates.
 */
package com.syrovel.jjy.utils;

import android.view.View;

/**
 * 购物车条目里的按钮点击: 被点的 View 和商品在列表中的位置.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
