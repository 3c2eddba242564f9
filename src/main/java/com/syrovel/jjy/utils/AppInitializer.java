/*
 * Starts the location client held on the application singleton; that client must already exist
 * when init is called.
 */
package com.syrovel.jjy.utils;

import com.shop.MyApplication;

/**
 * Starts locating with the client MyApplication set up; the fix arrives in BaiduLocationReceiver,
 * which posts Goods_ServerCenter for the screens waiting on it.
 */
public class AppInitializer {

    public void init() {
        MyApplication.getInstance().locationClient.start();
    }
}
