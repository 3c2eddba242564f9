/*
 * Gson TypeToken subclass whose getType() yields List<MainDataBean.GoodsEntity>; GoodsPageCallback
 * uses it to parse one page of goods.
 */
package com.milelio.fragment.main.main_good;

import com.syrovel.jjy.entity.MainDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 商品的Type抽象类
 */
class GoodsListTypeToken extends TypeToken<List<MainDataBean.GoodsEntity>> {

    final GoodsPageCallback callback;

    GoodsListTypeToken(GoodsPageCallback callback) {
        this.callback = callback;
    }
}
