/*
 * Lists goods for a search term or category on a pager page, using the high-price server actions.
 * Setup in onCreateView ends with ready being set and loadData being called. loadData runs only
 * while both ready and the inherited visible flag are true, and it branches on the type argument.
 * A blank type goes through initAdapter to searchGoods; "type_list" goes to loadPage with type 1
 * and a page number; anything else goes to loadPage with type 2 and only a category id. Responses,
 * paging, refresh and suggestion taps are handled by helper classes, and each of them is given
 * this fragment.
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

public class Fragment_Search_Good extends BaseVPFragment {

    private OnFragmentInteractionListener listener;

    EasyRecyclerView recyclerView;

    String searchKey;
    /**
     * Page sent with the name search; reset to 1 at the start of every loadData pass.
     */
    int page;
    private LinearLayoutManager layoutManager;
    SearchGoodsAdapter adapter;
    /**
     * Page sent by type-1 category loads, independent of page; resetPage sets it back to its
     * starting value of 1.
     */
    int pageIndex = 1;

    private String firstParam;
    private String secondParam;
    private String type;

    /**
     * Holds category results whenever type is non-empty; rebuilt on every loadData pass.
     */
    ThreeClassificationAdapter typeAdapter;

    private LinearLayout emptyView;

    boolean loadingFlag;

    /**
     * Stays false until onCreateView has found the views, which keeps loadData from running
     * against null fields.
     */
    private boolean ready;

    /**
     * Sends goods_name and page as a form to the high-price name-search action; GoodGoodsCallback
     * handles the response with this fragment.
     */
    void searchGoods(String key) {
        RequestBody body = new FormEncodingBuilder()
                .add("page", page + "")
                .add("goods_name", key)
                .build();

        Request request = new Request.Builder()
                .post(body)
                .url("http://203.0.113.10:8080/mall_pc/logo_checkGoogsByhighprice.action")
                .tag(this)
                .build();
        // These are static fields shared across requests, so they are set again before every
        // execute.
        Constants.loginRequired = false;
        HttpManager.showDialog = false;
        HttpManager.execute(getActivity(), request, new GoodGoodsCallback(this));
    }


    /**
     * 按分类加载商品
     * @param val 分类id
     * @param url 链接
     * @param type 2 三级分类,其它带页码加载
     */
    final void loadPage(String val, String url, int type) {

        RequestBody body;

        // Category id only, under catIdKey, for type 2; for every other type the id goes under
        // scCatIdKey together with pageIndex, so pageIndex 1 sends page=1.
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
        HttpManager.execute(getActivity(), request, new GoodSearchCallback(this));

    }

    /**
     * Makes the empty layout and the list mutually exclusive on screen: passing true hides the
     * list and shows the empty layout, false does the reverse.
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
     * Used when type is blank: a new SearchGoodsAdapter is created and attached, given a no-more
     * footer, a load-more listener and a refresh listener, and then the first page of the search
     * is fetched.
     */
    private void initAdapter() {
        adapter = new SearchGoodsAdapter(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        // The footer is inflated without a parent because the adapter attaches it itself; tapping
        // its tip text goes to GoodSuggestTapListener.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shoplist_layout, null);
        view.findViewById(R.id.tv_empty_tip).setOnClickListener(new GoodSuggestTapListener(this));
        adapter.setNoMore(view);

        adapter.setMore(R.layout.comment_loading_more_layout, new GoodSearchLoadMoreListener(this));
        recyclerView.setRefreshListener(new GoodRefreshResetListener(this));
        searchGoods(searchKey);
    }

    /**
     * Linear layout, default animator and a 3 dp #eeeeee divider; the adapter set here is replaced
     * once loadData picks a branch.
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
        // Requires both the ready flag and the visible flag from BaseVPFragment, so calls made
        // before onCreateView or while not visible do nothing.
        if (ready && visible) {
            page = 1;

            // Null and empty type are both treated as a plain name search.
            if (!TextUtils.isEmpty(type)) {
                typeAdapter = new ThreeClassificationAdapter(getActivity());

                recyclerView.setAdapterWithProgress(typeAdapter);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shoplist_layout, null);
                view.findViewById(R.id.tv_empty_tip).setOnClickListener(new GoodSuggestClickListener(this));
                typeAdapter.setNoMore(view);

                // The "type_list" branch pages through scene results; every other non-empty type
                // fetches three-level classification results in one request with no page.
                if ("type_list".equals(type)) {
                    typeAdapter.setMore(R.layout.comment_loading_more_layout, new GoodLoadMoreListener(this, "http://203.0.113.10:8080/mall_pc/queryGoods_checkGoogsByhighprice.action"));
                    recyclerView.setRefreshListener(new GoodRefreshListener(this, "http://203.0.113.10:8080/mall_pc/queryGoods_checkGoogsByhighprice.action"));

                    loadPage(searchKey, "http://203.0.113.10:8080/mall_pc/queryGoods_checkGoogsByhighprice.action", 1);
                } else {
                    typeAdapter.setMore(R.layout.comment_loading_more_layout, new GoodThreeClassLoadMoreListener(this));
                    recyclerView.setRefreshListener(new GoodThreeClassRefreshListener(this, "http://203.0.113.10:8080/mall_pc/logo_checkThreeClassByhighprice.action"));

                    loadPage(searchKey, "http://203.0.113.10:8080/mall_pc/logo_checkThreeClassByhighprice.action", 2);
                }

            } else {
                initAdapter(); // 初始化itemAdapter
            }

        }
    }

    /**
     * Fails fast if the host activity does not implement OnFragmentInteractionListener, rethrowing
     * with the activity's description.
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

    /**
     * Views and arguments are read and the list prepared first; only then is ready set and
     * loadData called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_item, container, false);

        recyclerView = (EasyRecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = (LinearLayout) view.findViewById(R.id.ll_empty);

        // These reads have no null check on the arguments; key serves as the search text or
        // category id, and type selects the loadData branch.
        searchKey = getArguments().getString("key");
        type = getArguments().getString("type");

        LogUtils.d("key " + searchKey);

        initRecyclerView();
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
