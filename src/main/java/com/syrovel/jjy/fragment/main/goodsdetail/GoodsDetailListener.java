/*
 * Single callback through which a tab fragment asks its detail page to reload.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

/**
 * Implemented by GoodsDetailsActivity1; its tab fragments get it in onAttach.
 */
public interface GoodsDetailListener {
    void reload();
}
