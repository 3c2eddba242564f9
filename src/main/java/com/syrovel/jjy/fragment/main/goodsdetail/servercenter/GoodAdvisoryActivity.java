/*
 * Screen that pages through advisory entries for one good. onCreate sets up an EasyRecyclerView
 * with dividers, a GoodAdvisoryAdapter with load-more and empty footers, and refresh and
 * item-click handlers, then fetches page 1. loadAdvisories posts the good id and the current page
 * number, and GoodAdvisoryCallback receives the reply. The page field is package-visible, and the
 * load-more and refresh helpers are each given this activity.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.view.SafeLinearLayoutManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

public class GoodAdvisoryActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the good id that onCreate reads.
     */
    public static String EXTRA_GOOD_ID = "good_id";
    EasyRecyclerView recyclerView;
    private String goodId;
    GoodAdvisoryAdapter adapter;

    int page;
    private LinearLayoutManager layoutManager;

    /**
     * The request is tagged with this activity, and its body carries whatever value page holds at
     * call time.
     */
    final void loadAdvisories() {
        RequestBody body = new FormEncodingBuilder()
                .add(Constants.idValueKey, goodId)
                .add("page", page + "")
                .build();
        Request request = new Request.Builder()
                .url("http://203.0.113.10:8080/shop_pc/queryGoods_queryAllPconsultation.action")
                .post(body)
                .tag(this)
                .build();
        Constants.loginRequired = false;

        HttpManager.execute(this,request,new GoodAdvisoryCallback(this));
    }

    @Override
    public void onRetry() {
    // A retry sends the request again for the current page value.
    loadAdvisories();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_advisory_layout);
        recyclerView            = (EasyRecyclerView)findViewById(R.id.recycler_view);
        goodId = getIntent().getStringExtra(GoodAdvisoryActivity.EXTRA_GOOD_ID);
        layoutManager = new SafeLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .size(DensityUtils.dpToPx(this,3))
                .color(Color.parseColor("#eeeeee"))
                .build());
        // The empty-state layout is registered before the adapter is attached with a progress
        // view; load-more is registered after.
        adapter = new GoodAdvisoryAdapter(this);
        adapter.setNoMore(R.layout.empty_layout);
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.item_load_more, new GoodAdvisoryLoadMore(this));
        recyclerView.setRefreshListener(new GoodAdvisoryRefresh(this));
        adapter.setItemClickListener(new GoodAdvisoryItemToast(this));
        // Paging starts at 1, and the first request is sent as soon as the views are set up.
        page = 1;
        loadAdvisories();
    }
}
