/*
 * Builds the home screen from a JSON string handed in through fragment arguments. onCreate stores
 * the string in a static field, and onCreateView binds the views and calls initData. initData
 * parses the string into MainDataBean, feeds the ad codes to a banner that turns every 3000 ms,
 * and fills a tab pager with two fixed pages plus one page per category. Taps on the search bar's
 * children open scanning, categories or search, and a scanned code of the form goods_<number>
 * opens the goods detail screen. Banner turning stops in onPause and restarts in onResume.
 */
package com.milelio.fragment.main.main_good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.MyScrollView;
import com.syrovel.jjy.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * 1. 顶部有banner 及tab 切换
 * 2. 汉堡图标点击事件
 */
public class FragmentMain1 extends BaseFragment implements View.OnClickListener {
    /**
     * Static, so every instance of this fragment shares the value most recently read in onCreate;
     * public, so other classes can read it too.
     */
    public static String mainDataJson;
    public static String param2Value;

    RelativeLayout loadingLayout;
    private TextView loadingText;
    private ProgressBar loadingBar;
    private ImageView logoImage;
    //顶部banner图
    ConvenientBanner banner;
    private List<String> bannerUrls; //广告图集合
    private RelativeLayout categoryLayout; //汉堡图标
    private RelativeLayout scanLayout; //二维码扫描
    private LinearLayout searchLayout; //搜索框
    private SmartTabLayout tabLayout; //tab
    int scrollRange;
    private int headerBackgroundColor;
    private float headerAlpha;
    public MyScrollView scrollView;
    ImageView backToTop;
    View searchBar;
    public NoScrollViewPager viewPager;
    private FragmentPagerItems pagerItems;
    FragmentPagerItemAdapter pagerAdapter;
    public MainDataBean mainData;
    int headerHeight;
    int bannerHeight;
    int searchBarHeight;

    /**
     * Set to the host activity in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the static fields keep whatever an earlier instance stored.
        if (getArguments() != null) {
            mainDataJson = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.d("onCreateView");
        View view = inflater.inflate(R.layout.fragment_fragment_main_1, container, false);

        logoImage = (ImageView) view.findViewById(R.id.iv_logo);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.rl_loading);
        loadingBar = (ProgressBar) view.findViewById(R.id.progressBar);
        loadingText = (TextView) view.findViewById(R.id.tv_loading);

        backToTop = (ImageView) view.findViewById(R.id.iv_back_to_top);
        viewPager = (NoScrollViewPager) view.findViewById(R.id.nsviewPager);
        tabLayout = (SmartTabLayout) view.findViewById(R.id.smart_tab);
        scrollView = (MyScrollView) view.findViewById(R.id.scroll_view);
        viewPager.setNoScroll(true);

        //下面是顶部搜索栏布局
        searchBar = view.findViewById(R.id.line1); //顶部搜索栏布局
        scanLayout = (RelativeLayout) searchBar.findViewById(R.id.rl_scan);
        searchLayout = (LinearLayout) searchBar.findViewById(R.id.ll_search);
        categoryLayout = (RelativeLayout) searchBar.findViewById(R.id.rl_category);

        banner = (ConvenientBanner) view.findViewById(R.id.banner);

        //事件处理业务
        scanLayout.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        backToTop.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // Posting puts HeaderLayoutRunnable on the UI thread's queue, so it runs after this method
        // returns instead of while the freshly inflated views are still unmeasured.
        banner.post(new HeaderLayoutRunnable(FragmentMain1.this));
        // Must come after every findViewById above, since initData uses the banner, scroll view,
        // search bar, tab layout and pager.
        initData();

        return view;
    }

    //解析首页数据，初始化界面
    private void initData() {
        Gson gson = new Gson();
        try {
            mainData = gson.fromJson(mainDataJson, MainDataBean.class);
        } catch (JsonSyntaxException e) {
            // On malformed JSON a toast is shown and the method returns, leaving the banner,
            // scroll listener and pager unset.
            e.printStackTrace();
            ToastUtils.show("");
            return;
        }

        // Gson returns null for a null or empty input, so a missing param1 argument ends up here,
        // as does JSON without an ad list.
        if (mainData == null || mainData.getEcsAds() == null) {
            ToastUtils.show("");
            return;
        }
        bannerUrls = new ArrayList<>();
        //顶部banner广告轮播图
        for (int i = 0; i < mainData.getEcsAds().size(); i++) {
            // String concatenation turns a null ad code into the text "null" rather than throwing.
            bannerUrls.add("" + mainData.getEcsAds().get(i).getAd_code());
        }

        scrollView.smoothScrollTo(0, 0);
        headerBackgroundColor = searchBar.getDrawingCacheBackgroundColor();
        headerAlpha = searchBar.getAlpha();
        //设置头部广告
        banner.setPages(new StringBannerCreator(FragmentMain1.this), bannerUrls).
                setPageIndicator(new int[]{R.drawable.indicator_normal, R.drawable.indicator_selected}).
                setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer).
                startTurning(3000);

        //初始化数据结束


        //监听滚动
        scrollView.setOnScrollListener(new LoadMoreHandler(FragmentMain1.this));

        //下面处理fragment

        pagerItems = new FragmentPagerItems(getActivity());
        // Page 0 gets the whole parsed bean as a Parcelable under "mainData"; page 1 takes no
        // arguments; both have empty tab titles.
        Bundle goodAll = new Bundle();
        goodAll.putParcelable("mainData", mainData);
        pagerItems.add(FragmentPagerItem.of("", Fragment_GoodAll.class, goodAll));
        pagerItems.add(FragmentPagerItem.of("", Fragment_Home_Specialty.class));

        // Each category adds a page titled with its name, so with three categories the pager holds
        // five pages and category i sits at position i + 2.
        for (int i = 0; i < mainData.getEcsCategories().size(); i++) {
            Bundle bundle = new Bundle();
            // The category id is passed as a string under Constants.catIdKey, where
            // FragmentTypeList reads it back.
            bundle.putString(Constants.catIdKey, mainData.getEcsCategories().get(i).getCat_id() + "");
            pagerItems.add(FragmentPagerItem.of(mainData.getEcsCategories().get(i).getCat_name(), FragmentTypeList.class, bundle));
        }

        // The child fragment manager nests the pages inside this fragment, so they follow its
        // lifecycle.
        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItems);
        // Registered on the tab layout rather than the pager, since SmartTabLayout installs its
        // own page listener in setViewPager and forwards events to this one.
        tabLayout.setOnPageChangeListener(new PageChangeListener(FragmentMain1.this));
        // The adapter must be set before setViewPager, which builds one tab per adapter page from
        // its titles; tab 1, the specialty page, then gets its own click listener.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        //给我们的特产控件添加事件
        tabLayout.getTabAt(1).setOnClickListener(new SpecialtyClickListener(FragmentMain1.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_scan:
                // Starts the scanner with a custom capture screen; the result comes back through
                // onActivityResult.
                IntentIntegrator.forSupportFragment(this).setCaptureActivity(CustomScannerActivity.class).initiateScan();
                break;
            case R.id.rl_category:  //打开商品分类
                startActivity(new Intent(getActivity(), GoodsTypeActivity.class));
                break;
            case R.id.iv_back_to_top:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    //处理二维码扫描结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult yields null for results that did not come from the scanner, so other
        // requests fall through.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) { //解析扫描结果
            // For example, goods_42 splits into goods and 42 and opens item 42; goods_042 is
            // passed on as 42; goods_abc throws NumberFormatException and is only logged;
            // goods_1_2 has three parts and is ignored.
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
            // A host that does not implement OnFragmentInteractionListener fails here with a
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
        // Restarts the 3000 ms rotation stopped in onPause; onResume follows onCreateView, so
        // banner is already bound.
        banner.startTurning(3000);
    }

}
