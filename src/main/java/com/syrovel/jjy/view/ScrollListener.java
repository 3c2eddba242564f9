package com.syrovel.jjy.view;

/**
 * MyScrollView 的滚动监听.
 */
public interface ScrollListener {
    /** 每次滚动, 参数为当前 scrollY */
    void onScroll(int top);

    /** 滚动到底部 (加载中时不回调) */
    void onScrollToBottom();
}
