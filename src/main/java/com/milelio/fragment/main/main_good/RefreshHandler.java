/*
 * Pull-to-refresh handler for FragmentMain2 that starts a refresh by calling requestLogo().
 * PtrDefaultHandler's inherited check still decides when a pull may begin.
 */
package com.milelio.fragment.main.main_good;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新的处理者
 */
class RefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {

    final FragmentMain2 fragment;

    RefreshHandler(FragmentMain2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.requestLogo();

    }

}
