/*
 * Shows one search-result tab as a list, in one of three modes chosen by the "type" argument:
 * goods search by name when type is empty, a paged scene list when type is "type_list", or a
 * single three-level classification request for any other type. onCreateView reads the arguments,
 * builds the list, sets viewCreated and calls loadData, which picks the mode and installs the
 * matching adapter, footer, load-more and refresh listeners. Those listener and callback classes
 * reach back into the package-private fields (searchKey, goodsPage, classPage, the adapters,
 * hasError) to move pages, clear rows and swap the list for the empty layout. Every request is
 * tagged with this fragment.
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

/**
 * Search results tab ordered by priority.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface.
 */
public class Fragment_Search_Quality extends BaseVPFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    /**
     * Set in onAttach from the host activity and cleared in onDetach.
     */
    private OnFragmentInteractionListener interactionListener;

    EasyRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    SearchGoodsAdapter goodsAdapter;
    ThreeClassificationAdapter classificationAdapter;
    String searchKey;
    /**
     * Next goods page to request; loadData and refresh set it to 1, and it rises by one only after
     * a reply with retcode "0" and goods.
     */
    int goodsPage;
    /**
     * Page sent in scene-list mode; load-more raises it before each request, and refresh sets it
     * back to 1. Example: the first load sends 1, then two scrolls to the end send 2 and 3.
     */
    int classPage = 1;
    /**
     * Set true by the result callbacks just before they pass it to showEmptyView.
     */
    boolean hasError;
    private LinearLayout emptyView;
    /**
     * The "type" argument; null or empty selects goods search in loadData.
     */
    private String listType;
    /**
     * Becomes true near the end of onCreateView, so loadData doesn't reach recyclerView before it
     * exists.
     */
    private boolean viewCreated;

    public Fragment_Search_Quality() {
        // Required empty public constructor
    }

    /**
     * Posts goodsPage and the key as goods_name; QualitySearchResultCallback appends the rows and
     * advances goodsPage.
     */
    void searchGoods(String searchKey) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("page", goodsPage + "");
        builder.add("goods_name", searchKey);
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .post(requestBody)
                .url("http://203.0.113.10:8080/shop_pc/logo_checkGoogsBypriority.action")
                .tag(this)
                .build();
        // Both are static and shared by every request, so they are set again right before each
        // call rather than once.
        Constants.loginRequired = false;
        HttpManager.showDialog = false;
        HttpManager.execute(getActivity(), request, new QualitySearchResultCallback(this));
    }

    /**
     * Fills classificationAdapter through QualityResultCallback. paramType 2 sends only the key
     * under Constants.catIdKey, with no page; any other value sends it under Constants.scCatIdKey
     * together with classPage.
     */
    final void loadByUrl(String key, String url, int paramType) {
        RequestBody requestBody;
        if (paramType == 2) {
            FormEncodingBuilder builder = new FormEncodingBuilder();
            builder.add(Constants.catIdKey, key);
            requestBody = builder.build();
        } else {
            FormEncodingBuilder builder = new FormEncodingBuilder();
            builder.add(Constants.scCatIdKey, key);
            builder.add("page", classPage + "");
            requestBody = builder.build();
        }
        Request request = new Request.Builder()
                .post(requestBody)
                .url(url)
                .tag(this)
                .build();
        Constants.loginRequired = false;
        HttpManager.showDialog = false;
        HttpManager.execute(getActivity(), request, new QualityResultCallback(this));
    }

    /**
     * true shows the empty layout and hides the list, false does the reverse; the shown callbacks
     * call it only after setting the flag true.
     */
    void showEmptyView(boolean hasError) {
        if (hasError) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Goods-search mode: replaces the adapter made in initRecyclerView with a new one, adds the
     * no-more footer whose button opens the suggestion screen, wires load-more and
     * pull-to-refresh, then requests the first page.
     */
    private void initGoodsList() {
        goodsAdapter = new SearchGoodsAdapter(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(goodsAdapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading_footer, null);
        view.findViewById(R.id.btn_suggest).setOnClickListener(new QualityDefaultSuggestClickListener(this));
        goodsAdapter.setNoMore(view);
        goodsAdapter.setMore(R.layout.view_more, new QualitySearchLoadMoreListener(this));
        recyclerView.setRefreshListener(new QualityRefreshReloadListener(this));
        searchGoods(searchKey);
    }

    /**
     * Sets the layout manager and a 3 dp light-grey divider once per view; both stay in place when
     * loadData swaps the adapter.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new SearchGoodsAdapter(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .size(DensityUtils.dip2px(getActivity(), 3.0F))
                .color(Color.parseColor("#eeeeee"))
                .build());
        recyclerView.setAdapterWithProgress(goodsAdapter);
    }

    @Override
    protected void loadData() {
        // Returns early until the view exists and the inherited visible flag is set, since
        // recyclerView and the adapters are used below.
        if (!viewCreated || !visible) {
            return;
        }
        goodsPage = 1;
        // A non-empty type selects classification mode, whose adapter replaces the goods adapter
        // set in initRecyclerView.
        if (!TextUtils.isEmpty(listType)) {
            //3级分类
            classificationAdapter = new ThreeClassificationAdapter(getActivity());
            recyclerView.setAdapterWithProgress(classificationAdapter);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading_footer, null);
            view.findViewById(R.id.btn_suggest).setOnClickListener(new QualitySuggestClickListener(this));
            classificationAdapter.setNoMore(view);
            String url;
            // Scene list: load-more raises classPage and posts again to the same url with
            // paramType 1, so pages are sent.
            if ("type_list".equals(listType)) {
                url = "http://203.0.113.10:8080/shop_pc/queryGoods_queryByGoodsSceneBypriority.action";
                classificationAdapter.setMore(R.layout.view_more, new QualityClassLoadMoreListener(this, url));
                recyclerView.setRefreshListener(new QualityClassRefreshListener(this, url));
                loadByUrl(searchKey, url, 1);
            } else {
                // Three-level classification is one request with no page, so load-more only stops
                // the footer.
                url = "http://203.0.113.10:8080/shop_pc/logo_checkThreeClassBypriority.action";
                classificationAdapter.setMore(R.layout.view_more, new QualityClassLoadMoreEmptyListener(this));
                recyclerView.setRefreshListener(new QualityThreeClassRefreshListener(this, url));
                loadByUrl(searchKey, url, 2);
            }
        } else {
            initGoodsList();
        }
    }

    /**
     * Called by QualityClassRefreshListener before it reloads from page 1.
     */
    final void resetClassPage() {
        classPage = 1;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            interactionListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // The host activity must implement OnFragmentInteractionListener; the new exception
            // carries only the message, not the original cause.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Optional here, but onCreateView reads the arguments without a null check, so the
        // fragment must be created with a bundle holding "key" and "type".
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_search_tab, container, false);
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.recycler_view);
        emptyView = (LinearLayout) view.findViewById(R.id.ll_empty);
        searchKey = getArguments().getString("key");
        listType = getArguments().getString("type");
        LogUtils.d("key " + searchKey);
        initRecyclerView();
        // Set before loadData so its guard lets the first load through when the tab is already
        // visible.
        viewCreated = true;
        loadData();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }
}
