/*
 * Shows a paged list of goods for a goods id passed in the launching intent. onCreate connects the
 * RecyclerView to a GoodsAdapter wrapped in a HeaderFooterAdapter, whose footer shows either a
 * loading row or an end row, and then requests page 1. LoadMoreListener raises page and calls
 * loadGoods again while noMoreData is false. GoodsListCallback appends each response to the shared
 * goodsList, or on an empty page calls setEmptyState(true) so paging stops. GoodsItemClickListener
 * reads goodsList by position to open the detail screen.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.BuniessGoodBean;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.utils.drecyclerviewadapter.HeaderFooterAdapter;
import com.syrovel.jjy.view.LayoutConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@LayoutConfig(titleRes = 2131099841)
public class BusniessGoodsActivity extends BaseActivity {

    private String goodsId;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    HeaderFooterAdapter wrapperAdapter;

    /**
     * The adapter holds this same list by reference, so GoodsListCallback appends here and then
     * only notifies the wrapper.
     */
    List<BuniessGoodBean.EcsGoodsEntity> goodsList;

    private GoodsAdapter adapter;

    /**
     * Next page to request; starts at 1 and only LoadMoreListener increments it, before calling
     * loadGoods.
     */
    int page = 1;
    /**
     * Kept in step with the footer by setEmptyState; while true, LoadMoreListener requests no more
     * pages.
     */
    boolean noMoreData;
    private LinearLayout contentLayout;
    private LinearLayout emptyLayout;
    private View footerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busniess_goods);

        recyclerView = (RecyclerView) findViewById(R.id.content_view);
        goodsId = getIntent().getStringExtra("goods_id");
        LogUtils.d(goodsId);
        // Without an id no request can be built, so setup stops here and the list gets no adapter.
        if (TextUtils.isEmpty(goodsId)) {
            ToastUtils.show("数据异常");
            return;
        }

        // 初始化数据
        goodsList = new ArrayList<BuniessGoodBean.EcsGoodsEntity>();

        layoutManager = new LinearLayoutManager(this);

        // 初始化 recyclerView
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GoodsAdapter(goodsList,this);
        adapter.setOnItemClickListener(new GoodsItemClickListener(this));
        // The RecyclerView shows the wrapper, not the inner adapter, so data changes are notified
        // through the wrapper.
        wrapperAdapter = new HeaderFooterAdapter(adapter);

        footerView = View.inflate(this, R.layout.load_more_footer, null);
        contentLayout = (LinearLayout) footerView.findViewById(R.id.load_more_loading_view);
        emptyLayout = (LinearLayout) footerView.findViewById(R.id.load_more_load_end_view);

        // Starts in loading mode so the footer shows its loading row when it first becomes
        // visible.
        setEmptyState(false);
        // 先隐藏
        footerView.setVisibility(View.GONE);
        // Page 1 loads with the footer hidden; loadGoods makes it visible only for page 2 and
        // later.
        wrapperAdapter.addFooterView(footerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(DensityUtils.dpToPx(this, 3.0F)).color(Color.parseColor("#eeeeee")).build());
        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.addOnScrollListener(new LoadMoreListener(this));

        loadGoods();
    }

    @Override
    public void onRetry() {

    }

    /**
     * Posts goods_id and the current page as form fields, e.g. page 3 is sent as "3". For page 1
     * the footer stays hidden; from page 2 on it is shown so the loading row appears under the
     * list. The request is tagged with this activity and its reply goes to GoodsListCallback.
     */
    final void loadGoods() {
        if (page > 1) {
            footerView.setVisibility(View.VISIBLE);
        }
        Constants.loginRequired = false;
        RequestBody body = new FormEncodingBuilder()
                .add("goods_id", goodsId)
                .add("page", page + "")
                .build();

        Request request = new Request.Builder().tag(this).url("http://203.0.113.10:8080/shop_pc/queryGoods_shopSee.action").post(body).build();
        HttpManager.execute(this, request, new GoodsListCallback(this));
    }

    /**
     * Switches the footer between its loading row and its end row and sets noMoreData to match, so
     * passing true both shows the end row and stops paging.
     */
    final void setEmptyState(boolean empty) {
        if (empty) {
            noMoreData = true;
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            noMoreData = false;
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
