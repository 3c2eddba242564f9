package com.syrovel.jjy.utils;

/**
 * 购物车条目的选择监听, 交给 GoodsAdapter / GoodsViewHolder.
 */
public interface OnChooseListener {
}
