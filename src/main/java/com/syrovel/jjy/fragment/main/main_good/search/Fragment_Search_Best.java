/*
 * Shows goods for a search term or category on a pager page, picking one of three server queries
 * when it loads. onCreateView finds the views, reads the key and type arguments, prepares the
 * list, sets ready and then calls loadData. loadData does nothing until both ready and the
 * inherited visible flag hold. An empty type runs a name search through initAdapter and
 * searchGoods, "type_list" runs a paged scene query through loadPage type 1, and any other type
 * runs a classification query through loadPage type 2. Every callback and listener receives this
 * fragment.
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

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.base.BaseVPFragment;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

public class Fragment_Search_Best extends BaseVPFragment {

    private OnFragmentInteractionListener listener;

    EasyRecyclerView recyclerView;

    String searchKey;
    /**
     * Page number sent by searchGoods; loadData sets it to 1 before each load.
     */
    int page;
    private LinearLayoutManager layoutManager;
    SearchGoodsAdapter adapter;
    /**
     * Page number sent by loadPage for paged category queries; it starts at 1 and resetPage puts
     * it back to 1.
     */
    int pageIndex = 1;

    private String firstParam;
    private String secondParam;
    private String type;

    /**
     * Replaces adapter on the list whenever type is non-empty; loadData creates a new one on each
     * call.
     */
    ThreeClassificationAdapter typeAdapter;

    private LinearLayout emptyView;

    boolean loadingFlag;

    /**
     * Set in onCreateView once the views exist, so loadData calls made earlier return without
     * touching null views.
     */
    private boolean ready;

    /**
     * Posts the goods name and the current page as a form to the luxury name-search action;
     * BestGoodsCallback receives the reply together with this fragment.
     */
    void searchGoods(String key) {
        RequestBody body = new FormEncodingBuilder()
                .add("page", page + "")
                .add("goods_name", key)
                .build();

        Request request = new Request.Builder()
                .post(body)
                .url("http://203.0.113.10:8080/mall_pc/logo_checkGoogsByluxury.action")
                .tag(this)
                .build();
        // Both flags are static and shared, so they are set right before each execute rather than
        // once.
        Constants.loginRequired = false;
        HttpManager.showDialog = false;
        HttpManager.execute(getActivity(), request, new BestGoodsCallback(this));
    }


    /**
     * 按分类加载商品
     * @param val 分类id
     * @param url 链接
     * @param type 2 三级分类,其它带页码加载
     */
    final void loadPage(String val, String url, int type) {

        RequestBody body;

        // Type 2 sends only the category id under catIdKey, with no page; any other type sends it
        // under scCatIdKey along with pageIndex, so pageIndex 3 gives page=3.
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
        HttpManager.execute(getActivity(), request, new BestSearchCallback(this));

    }

    /**
     * Shows one of the empty layout and the list and hides the other: true hides the list, false
     * hides the empty layout.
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
     * Name-search setup: a fresh SearchGoodsAdapter replaces the one from initRecyclerView, gets
     * its no-more footer and its load-more and refresh listeners, and then the first page is
     * requested.
     */
    private void initAdapter() {
        adapter = new SearchGoodsAdapter(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        // Inflated with no parent; it becomes the no-more footer, and its tip text carries the
        // suggestion click listener.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shoplist_layout, null);
        view.findViewById(R.id.tv_empty_tip).setOnClickListener(new BestSearchSuggestClickListener(this));
        adapter.setNoMore(view);

        adapter.setMore(R.layout.comment_loading_more_layout, new BestSearchLoadMoreListener(this));
        recyclerView.setRefreshListener(new BestRefreshResetListener(this));
        searchGoods(searchKey);
    }

    /**
     * Vertical list with a 3 dp light grey divider between rows; the adapter attached here stays
     * in place only until loadData installs the one it actually uses.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchGoodsAdapter(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .size(DensityUtils.dpToPx(getActivity(), 3.0F))
                .color(Color.parseColor("#eeeeee")).build());
        recyclerView.setAdapterWithProgress(adapter);
    }

    final void resetPage() {
        pageIndex = 1;
    }

    @Override
    protected void loadData() {
        // visible comes from BaseVPFragment; because ready is also required, the first load
        // happens from onCreateView or from a later call once both hold.
        if (ready && visible) {
            page = 1;

            // TextUtils.isEmpty treats null and "" alike, so a missing type argument falls through
            // to the plain name search.
            if (!TextUtils.isEmpty(type)) {
                typeAdapter = new ThreeClassificationAdapter(getActivity());
                recyclerView.setAdapterWithProgress(typeAdapter);

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shoplist_layout, null);
                view.findViewById(R.id.tv_empty_tip).setOnClickListener(new BestSuggestClickListener(this));
                typeAdapter.setNoMore(view);

                // "type_list" loads scene results page by page (type 1); any other non-empty type
                // loads three-level classification results (type 2) with no page parameter.
                if ("type_list".equals(type)) {
                    typeAdapter.setMore(R.layout.comment_loading_more_layout, new BestLoadMoreListener(this, "http://203.0.113.10:8080/mall_pc/queryGoods_queryByGoodsSceneByluxury.action"));
                    recyclerView.setRefreshListener(new BestRefreshListener(this, "http://203.0.113.10:8080/mall_pc/queryGoods_queryByGoodsSceneByluxury.action"));

                    loadPage(searchKey, "http://203.0.113.10:8080/mall_pc/queryGoods_queryByGoodsSceneByluxury.action", 1);
                } else {
                    typeAdapter.setMore(R.layout.comment_loading_more_layout, new BestThreeClassLoadMoreListener(this));
                    recyclerView.setRefreshListener(new BestThreeClassRefreshListener(this, "http://203.0.113.10:8080/mall_pc/logo_checkThreeClassByluxury.action"));

                    loadPage(searchKey, "http://203.0.113.10:8080/mall_pc/logo_checkThreeClassByluxury.action", 2);
                }

            } else {
                initAdapter(); // 初始化itemAdapter
            }

        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; a failed cast is rethrown
     * with a message naming the activity.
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

        recyclerView = (EasyRecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = (LinearLayout) view.findViewById(R.id.ll_empty);

        // Unlike onCreate, these reads assume arguments were supplied; key is the search text or
        // category id, and type picks the branch in loadData.
        searchKey = getArguments().getString("key");
        type = getArguments().getString("type");

        LogUtils.d("key " + searchKey);

        initRecyclerView();
        // Set only after initRecyclerView, so the loadData call below already finds a configured
        // list.
        ready = true;

        loadData();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
