/*
 * Captures the generic type List<GoodsEntity> so that Gson in ResponseCallback can deserialize the
 * goods array into a typed list.
 */
package com.milelio.fragment.main.main_good;

import com.syrovel.jjy.entity.MainDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GoodsTypeToken extends TypeToken<List<MainDataBean.GoodsEntity>> {
    final ResponseCallback callback;

    GoodsTypeToken(ResponseCallback callback) {
        this.callback = callback;
    }
}
