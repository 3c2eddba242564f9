/*
 * One-method callback: an anonymous class or lambda implementing onItemClick serves.
 */
package com.syrovel.jjy.utils.drecyclerviewadapter;

/**
 * BaseRecyclerAdapter 的条目点击, 参数为数据位置.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
