/*
 * Shows goods for a search term or category on a pager page, using the saving-oriented server
 * actions. onCreateView finds the views and reads the arguments, sets ready, configures the list
 * and then calls loadData. loadData proceeds only when ready and the inherited visible flag are
 * both true, and it installs the adapter and listeners for the chosen mode. A blank type leads to
 * a name search; "type_list" leads to a paged scene query (loadPage type 1); any other value leads
 * to a classification query (loadPage type 2). Response, paging, refresh and suggestion helpers
 * all receive this fragment.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shop.R;
import com.syrovel.jjy.base.BaseVPFragment;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

public class Fragment_Search_Low_Money extends BaseVPFragment {

    private OnFragmentInteractionListener listener;

    EasyRecyclerView recyclerView;

    String searchKey;
    /**
     * Page number for the name search; loadData resets it to 1.
     */
    int page;
    private LinearLayoutManager layoutManager;
    SearchGoodsAdapter adapter;
    /**
     * Page number for type-1 category loads; begins at 1 and is restored to 1 by resetPage.
     */
    int pageIndex = 1;

    private String firstParam;
    private String secondParam;
    private String type;

    /**
     * Adapter for category results, newly created in loadData whenever type is non-empty.
     */
    ThreeClassificationAdapter typeAdapter;

    private LinearLayout emptyView;

    boolean loadingFlag;

    /**
     * Turned on in onCreateView after the views are found; until then loadData is a no-op.
     */
    private boolean ready;

    /**
     * Posts goods_name and page to the name-search action; LowMoneyCallback gets the reply along
     * with this fragment.
     */
    void searchGoods(String key) {
        RequestBody body = new FormEncodingBuilder()
                .add("page", page + "")
                .add("goods_name", key)
                .build();

        Request request = new Request.Builder()
                .post(body)
                .url("http://203.0.113.10:8080/mall_pc/logo_checkGoogsByNname.action")
                .tag(this)
                .build();
        // Static, shared flags, so each request sets them immediately before execute.
        Constants.loginRequired = false;
        HttpManager.showDialog = false;
        HttpManager.execute(getActivity(), request, new LowMoneyCallback(this));
    }


    /**
     * 按分类加载商品
     * @param val 分类id
     * @param url 链接
     * @param type 2 三级分类,其它带页码加载
     */
    final void loadPage(String val, String url, int type) {

        RequestBody body;

        // With type 2 only the category id is sent, under catIdKey; otherwise scCatIdKey and
        // pageIndex are sent, e.g. pageIndex 2 gives page=2.
        if (type == 2) {
            body = new FormEncodingBuilder()
                    .add(Constants.catIdKey, val)
                    .build();
        } else {
            body = new FormEncodingBuilder()
                    .add(Constants.scCatIdKey, val)
                    .add("page", pageIndex + "")
                    .build();
        }

        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .tag(this)
                .build();
        Constants.loginRequired = false;
        HttpManager.showDialog = false;
        HttpManager.execute(getActivity(), request, new LowMoneyResultCallback(this));

    }

    /**
     * Toggles which of the empty layout and the list is visible; the two always get opposite
     * visibility.
     */
    void showEmptyView(boolean isShow) {
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Name-search mode: a SearchGoodsAdapter is created and attached here, fitted with its no-more
     * footer, load-more and refresh listeners, and the first page is requested.
     */
    private void initAdapter() {
        adapter = new SearchGoodsAdapter(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        // Inflated without a parent and handed to the adapter as the no-more footer; its tip text
        // opens the suggestion listener.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shoplist_layout, null);
        view.findViewById(R.id.tv_empty_tip).setOnClickListener(new LowMoneySuggestClickListener(this));
        adapter.setNoMore(view);

        adapter.setMore(R.layout.comment_loading_more_layout, new LowMoneyLoadMoreListener(this));
        recyclerView.setRefreshListener(new LowMoneyRefreshListener(this));
        searchGoods(searchKey);
    }

    final void resetPage() {
        pageIndex = 1;
    }

    /**
     * Sets the layout manager, animator and a 3 dp light grey divider but attaches no adapter;
     * loadData attaches one in every branch.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .size(DensityUtils.dpToPx(getActivity(), 3.0F))
                .color(Color.parseColor("#eeeeee")).build());
    }

    @Override
    protected void loadData() {
        // ready plus the visible flag from BaseVPFragment must both be true, so calls made before
        // the view exists or while hidden are skipped.
        if (ready && visible) {
            page = 1;

            // TextUtils.isEmpty covers both null and "", sending either to the name search.
            if (!TextUtils.isEmpty(type)) {
                typeAdapter = new ThreeClassificationAdapter(getActivity());
                recyclerView.setAdapterWithProgress(typeAdapter);

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shoplist_layout, null);
                view.findViewById(R.id.tv_empty_tip).setOnClickListener(new LowMoneyClassSuggestClickListener(this));
                typeAdapter.setNoMore(view);

                // "type_list" pages through scene results with loadPage type 1; any other
                // non-empty type requests classification results with type 2 and no page.
                if ("type_list".equals(type)) {
                    typeAdapter.setMore(R.layout.comment_loading_more_layout, new LowMoneyClassLoadMoreListener(this, "http://203.0.113.10:8080/mall_pc/queryGoods_queryByGoodsSceneBysaving.action"));
                    recyclerView.setRefreshListener(new LowMoneyClassRefreshListener(this, "http://203.0.113.10:8080/mall_pc/queryGoods_queryByGoodsSceneBysaving.action"));

                    loadPage(searchKey, "http://203.0.113.10:8080/mall_pc/queryGoods_queryByGoodsSceneBysaving.action", 1);
                } else {
                    typeAdapter.setMore(R.layout.comment_loading_more_layout, new LowMoneyThreeClassLoadMoreListener(this));
                    recyclerView.setRefreshListener(new LowMoneyThreeClassRefreshListener(this, "http://203.0.113.10:8080/mall_pc/logo_checkThreeClass.action"));

                    loadPage(searchKey, "http://203.0.113.10:8080/mall_pc/logo_checkThreeClass.action", 2);
                }

            } else {
                initAdapter(); // 初始化itemAdapter

            }

        }
    }

    /**
     * The host activity has to implement OnFragmentInteractionListener; otherwise the
     * ClassCastException is rethrown naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_item, container, false);
        emptyView = (LinearLayout) view.findViewById(R.id.ll_empty);
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.recyclerView);

        // Arguments are assumed present here; key is the search text or category id and type
        // chooses the loadData branch.
        searchKey = getArguments().getString("key");
        type = getArguments().getString("type");

        // Although ready is set before initRecyclerView, loadData is still called only after the
        // list has been configured.
        ready = true;

        initRecyclerView();
        loadData();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
