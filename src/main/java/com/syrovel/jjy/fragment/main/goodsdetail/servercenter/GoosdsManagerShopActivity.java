/*
 * Paged list of services near the stored location. initViews copies latitude and longitude from
 * MyApplication and sets up an EasyRecyclerView with a 6dp divider, a ServicesManagerAdapter with
 * load-more and empty footers, and a refresh handler, then requests page 1. loadServices posts the
 * coordinates and the current page, and ServicesCallback receives the reply. initViews needs
 * recyclerView assigned first; the subclass does that after the layout is set.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

@LayoutConfig(gravity = 2131099866)
public class GoosdsManagerShopActivity extends BaseActivity{
    EasyRecyclerView recyclerView;
    /**
     * Read once in initViews; later location changes in MyApplication are not picked up.
     */
    private double latitude;
    private double longitude;

    private LinearLayoutManager layoutManager;
    ServicesManagerAdapter adapter;
    /**
     * The current page sent with each request, starting at 1 in initViews; it is package-visible,
     * and the load-more and refresh helpers are given this activity.
     */
    int page;

    final void loadServices(){
        RequestBody body = new FormEncodingBuilder()
                .add("latitude", latitude+"")
                .add("longitude",longitude+"" )
                .add("page",page+"")
                .build();
        Request request = new Request.Builder().post(body)
                .url("http://203.0.113.10:8080/shop_pc/queryGoods_queryAllService.action")
                .build();
        Constants.loginRequired= false;
        HttpManager.execute(this,request,new ServicesCallback(this));
    }

    @Override
    public void onRetry() {
        // A retry sends the request again for the current page and coordinates.
        loadServices();
    }

    void initViews() {
        latitude = MyApplication.getInstance().latitude;
        longitude = MyApplication.getInstance().longitude;
        adapter = new ServicesManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .size(DensityUtils.dpToPx(this,6))
                .color(Color.parseColor("#eeeeee"))
                .build());
        // The adapter is attached with a progress view before the load-more and empty footers are
        // registered.
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.item_load_more, new ServicesLoadMore(this));
        adapter.setNoMore(R.layout.empty_layout);
        recyclerView.setRefreshListener(new ServicesRefresh(this));
        page = 1;
        loadServices();
    }
}
