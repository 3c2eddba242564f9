/*
 * Builds a variant of the home screen in which a collapsing app bar reports its offset to
 * AppBarOffsetListener. A pull-to-refresh frame with a Material header hands refreshing to
 * RefreshHandler. newInstance packs two strings into arguments, onCreate copies them into static
 * fields, and onCreateView binds views, wires listeners and calls initData. initData parses the
 * JSON into MainDataBean, feeds the ad entities to a banner turning every 3000 ms, and fills the
 * tab pager with two fixed pages plus one per category. requestLogo posts a logo query whose
 * response goes to CacheSaveCallback.
 */
package com.milelio.fragment.main.main_good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.shop.R;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.fragment.main.GoodsTypeActivity;
import com.syrovel.jjy.fragment.main.SearchActivity;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.fragment.me.CustomScannerActivity;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;

public class FragmentMain2 extends BaseFragment implements View.OnClickListener {

    /**
     * Static and public: shared by every instance and overwritten by each onCreate that finds
     * arguments.
     */
    public static String mainDataJson;
    public static String param2Value;

    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    ImageView logoImage;

    private MainDataBean homeData;
    //顶部广告数据
    private ArrayList<MainDataBean.EcsAdsEntity> adsList;

    //监听器
    private OnFragmentInteractionListener listener;
    View headerView;
    SmartTabLayout tabLayout;
    PtrFrameLayout refreshLayout;
    private ConvenientBanner banner;
    private NoScrollViewPager viewPager;
    private FragmentPagerItems pagerItems;
    private FragmentPagerItemAdapter pagerAdapter;

    private RelativeLayout scanLayout;
    private LinearLayout searchLayout;
    private RelativeLayout categoryLayout;
    private View searchBar;
    RelativeLayout loadingLayout;

    /**
     * The two strings travel under the keys param1 and param2, so onCreate can read them back,
     * also when the framework recreates the fragment from its saved arguments.
     */
    public static FragmentMain2 newInstance(String param1, String param2) {
        FragmentMain2 fragment = new FragmentMain2();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mainDataJson = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.d("onCreateView");
        View view = inflater.inflate(R.layout.fragment_fragment_main_2, container, false);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.refresh_layout);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_layout);
        headerView = view.findViewById(R.id.header_view);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        logoImage = (ImageView) view.findViewById(R.id.iv_logo);
        viewPager = (NoScrollViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (SmartTabLayout) view.findViewById(R.id.smart_tab);
        banner = (ConvenientBanner) view.findViewById(R.id.banner);

        //下面是顶部搜索栏布局
        searchBar = view.findViewById(R.id.line1); //顶部搜索栏布局
        scanLayout = (RelativeLayout) searchBar.findViewById(R.id.rl_scan);
        searchLayout = (LinearLayout) searchBar.findViewById(R.id.ll_search);
        categoryLayout = (RelativeLayout) searchBar.findViewById(R.id.rl_category);
        // Looked up inside the search bar, not the whole layout, so the loading view must be a
        // child of line1.
        loadingLayout = (RelativeLayout) searchBar.findViewById(R.id.rl_top_loading);

        //事件处理业务
        scanLayout.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        //AppBar滑动偏移监听
        float MaxOffsetAnim = DensityUtils.dpToPx(getActivity(), 150);
        // Scales an app bar offset in pixels so that an offset of MaxOffsetAnim maps to 0.7; if
        // 150 dp comes to 450 px, proportion is 0.7 / 450, about 0.00156, and an offset of 225 px
        // gives 0.35.
        float proportion = 0.7f / MaxOffsetAnim;
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(FragmentMain2.this, proportion, MaxOffsetAnim));

        //下拉刷新布局
        final MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.refresh_loading);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the frame's width and is
        // as tall as its content plus 15 dp above and 10 dp below.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtils.dpToPx(getContext(), 15), 0, DensityUtils.dpToPx(getContext(), 10));
        header.setPtrFrameLayout(refreshLayout);
        // The refresh indicator stays at least 1000 ms, and closing the header takes 1500 ms.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1500);
        // setHeaderView only places the header; addPtrUIHandler is what lets it receive the
        // frame's pull and refresh state changes, so both calls are needed.
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // RefreshHandler implements the frame's PtrHandler callbacks, deciding whether a pull may
        // start refreshing and what a refresh does.
        refreshLayout.setPtrHandler(new RefreshHandler(FragmentMain2.this));
        initData();
        return view;
    }

    //解析首页数据，初始化界面
    private void initData() {
        Gson gson = new Gson();
        try {
            homeData = gson.fromJson(mainDataJson, MainDataBean.class);
        } catch (JsonSyntaxException e) {
            // Malformed JSON shows a toast and returns before the banner and pager are set up;
            // Gson gives null for null or empty input, which the check below catches.
            e.printStackTrace();
            ToastUtils.show("");
            return;
        }

        if (homeData == null || homeData.getEcsAds() == null) {
            ToastUtils.show("");
            return;
        }
        adsList = new ArrayList<>();
        //顶部banner广告轮播图
        for (int i = 0; i < homeData.getEcsAds().size(); i++) {
            // The banner receives the ad entity objects themselves rather than strings built from
            // them.
            adsList.add(homeData.getEcsAds().get(i));
        }
        // Reached only after parsing succeeded, so on a parse failure the pager keeps its default
        // setting.
        viewPager.setNoScroll(true);
        //设置头部广告
        banner.setPages(new AdsBannerCreator(FragmentMain2.this), adsList).
                setPageIndicator(new int[]{R.drawable.indicator_normal, R.drawable.indicator_selected}).
                setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer).
                startTurning(3000);

        //初始化数据结束

        //下面处理fragment

        pagerItems = new FragmentPagerItems(getActivity());
        Bundle goodAll = new Bundle();
        goodAll.putParcelable("mainData", homeData);
        pagerItems.add(FragmentPagerItem.of("", Fragment_GoodAll1.class, goodAll));
        pagerItems.add(FragmentPagerItem.of("", Fragment_Home_Specialty.class));
        // Category i becomes page i + 2 after the two fixed pages and carries its id as a string
        // under Constants.catIdKey.
        for (int i = 0; i < homeData.getEcsCategories().size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.catIdKey, homeData.getEcsCategories().get(i).getCat_id() + "");
            pagerItems.add(FragmentPagerItem.of(homeData.getEcsCategories().get(i).getCat_name(), FragmentTypeList.class, bundle));
        }

        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItems);
        // The adapter must be in place before setViewPager, which builds the tabs from it; tab 1
        // is the specialty page and gets its own click listener.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.getTabAt(1).setOnClickListener(new SpecialtyClickListener2(FragmentMain2.this));

        // addOnPageChangeListener adds to the pager's listener list, so PageChangeListener2 runs
        // alongside the listener the tab layout installed.
        viewPager.addOnPageChangeListener(new PageChangeListener2(FragmentMain2.this));
    }

    int headerHeight;

    public void requestLogo() {
        // Posts a form with page=1; tagging the request with this fragment lets requests be
        // matched or cancelled by that tag.
        RequestBody body = new FormEncodingBuilder().
                add("page", "1").build();
        Request request = new Request.Builder().
                url("http://203.0.113.10:8080/shop_pc/logo_queryAllLogo.action").
                post(body).tag(this).build();
        // A shared static flag, cleared just before the call so it is false whenever execute is
        // entered from here.
        Constants.loginRequired = false;
        // The response goes to CacheSaveCallback, which holds a reference to this fragment.
        HttpManager.execute(getActivity(), request, new CacheSaveCallback(FragmentMain2.this));
    }

    //当前页定位到第一个tab
    public void showFirstTab() {
        // Public so other code can jump the pager back to page 0, the page built from the parsed
        // home data.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_scan:
                IntentIntegrator.forSupportFragment(this).setCaptureActivity(CustomScannerActivity.class).initiateScan();
                break;
            case R.id.rl_category: //打开商品分类
                startActivity(new Intent(getActivity(), GoodsTypeActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    //处理二维码扫描结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Same handling as the home fragment: only goods_<number> with exactly two parts opens a
        // detail screen, and a non-numeric id is only logged.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) { //解析扫描结果
            String[] resultArray = result.getContents().split("_");
            if (resultArray != null && resultArray.length == 2 && "goods".equals(resultArray[0])) {
                try {
                    int goodsID = Integer.parseInt(resultArray[1]);
                    Intent intent = new Intent(getActivity(), GoodsDetailsActivity1.class);
                    intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, "" + goodsID);
                    startActivity(intent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //fragment 相互通信接口
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host lacking OnFragmentInteractionListener fails at attach time with a
            // ClassCastException naming the activity.
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    //轮播图设置
    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the 3000 ms rotation halted in onPause.
        banner.startTurning(3000);
    }


}
