/*
 * Adds one GoodsServerFragment child, passes the good_id argument on to it as param1, and marks
 * the child visible on every start.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.basemsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.fragment.main.goodsdetail.servercenter.GoodsServerFragment;

/**
 * 商品详情 - 基本信息: hosts GoodsServerFragment (nearby stores and buyer questions) for good_id.
 */
public class Goods_Base_Msg extends BaseFragment {

    private GoodsServerFragment serverFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods__base__msg, container, false);
        // The null check stops a second child from being added when the view is rebuilt while this
        // fragment instance lives on.
        if (serverFragment == null) {
            serverFragment = new GoodsServerFragment();
            Bundle args = new Bundle();
            // The arguments must contain good_id; getArguments returns null when no arguments were
            // set, and this line would then throw.
            args.putString("param1", getArguments().getString("good_id"));
            serverFragment.setArguments(args);
            // commit is asynchronous, so the child is attached after onCreateView returns.
            getChildFragmentManager().beginTransaction().add(R.id.base_server_container, serverFragment).commit();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // GoodsServerFragment loads on its first visible hint once its view exists.
        serverFragment.setUserVisibleHint(true);
    }
}
