/*
 * Callback through which row holders report a clicked view and its position.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.view.View;

/**
 * 接口方式处理Item的点击事件
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
