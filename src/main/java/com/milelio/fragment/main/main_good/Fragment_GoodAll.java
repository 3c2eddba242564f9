/*
 * Shows one ViewPager page of the shop's home screen: a two-column goods grid with a header of
 * banners and a login prompt, and a footer that shows loading progress. onCreate reads a
 * parcelable MainDataBean from the arguments and registers with EventBus. onCreateView inflates
 * the layout and calls loadData, which builds the grid, fills it from that data and reports its
 * height to the host activity. loadMoreGoods posts a page request whose result goes to
 * GoodsPageCallback. Login events show or hide the header prompt, and the host activity must
 * implement OnFragmentInteractionListener.
 */
package com.milelio.fragment.main.main_good;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseVPFragment;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.eventbus.obj.LoginEvent;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ViewSizeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页为ViewPager的Fragment
 */

public class Fragment_GoodAll extends BaseVPFragment implements View.OnClickListener {
    /**
     * Null until loadData runs, which looks it up again on each call.
     */
    public GridViewWithHeaderAndFooter goodsGrid;
    //商品数组
    List<MainDataBean.GoodsEntity> goodsList = new ArrayList<MainDataBean.GoodsEntity>();
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // TODO: Rename and change types of parameters
    private String param1;
    private String param2;
    private ImageView adBanner1;
    private ImageView adBanner2;
    private ImageView adBanner3;
    /**
     * One Intent is shared by every click: onClick changes its class and extras, so an extra put
     * by an earlier click stays unless the same key is written again.
     */
    private Intent intent;
    /**
     * The host activity, cast in onAttach and set to null in onDetach; it receives onHeightChanged
     * and setScrollEnabled.
     */
    OnFragmentInteractionListener listener;
    GoodsAdapter goodsAdapter;
    View headerView;
    private View footerView;
    private LinearLayout loginPrompt;

    private MainDataBean mainData;
    /**
     * Set in onCreateView once rootView exists, so loadData never calls findViewById before there
     * is a view.
     */
    private boolean viewReady;

    /**
     * Sum of gridHeight and footerHeight; it stays 0 until loadData runs, and setUserVisibleHint
     * treats 0 as "not measured yet".
     */
    int listHeight;

    TextView footerText;
    ProgressBar loadingBar;

    String goodsJson;
    String resultCode;
    int headerHeight;
    int gridHeight;
    /**
     * Next page to request; loadData sets it to 2 because the first page of goods comes from
     * mainData.
     */
    int pageNumber;
    int footerHeight;


    /**
     * True shows the progress bar and the loading text; false hides the bar and shows the pull-up
     * prompt. It needs loadingBar and footerText, which loadData assigns just before its first
     * call.
     */
    final void setLoadingState(boolean b) {
        if (b) {
            loadingBar.setVisibility(View.VISIBLE);
            footerText.setText("加载更多...");
        } else {
            loadingBar.setVisibility(View.GONE);
            footerText.setText("上滑加载更多...");
        }
    }

    private View rootView;


    /**
     * 存放商品类型图标的id,按类型排列下来
     */
    private int[] iconResIds = {R.drawable.woman_icon,
            R.drawable.man_icon,
            R.drawable.girl_icon,
            R.drawable.boy_icon,
            R.drawable.groundma_icon,
            R.drawable.groundpa_icon,
            R.drawable.soon_icon,
            R.drawable.elder_icon};

    /**
     * Entry i is the label for iconResIds[i]; both arrays list the types in the same order.
     */
    private String[] typeLabels = {"女主人", "男主人",
            "小公主", "小王子",
            "奶奶", "爷爷",
            "姐妹", "兄弟"};


    /**
     * 向Gridview中的ImageView上添加商品广告-图标
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initHeaderIcons() {


        // Inflated with no parent and added to the grid as its header at the end; goodsGrid must
        // already be assigned, which loadData does first.
        headerView = View.inflate(getActivity(), R.layout.gridviewitem_first_good, null);
        adBanner1 = (ImageView) headerView.findViewById(R.id.iv_ad_banner1);
        adBanner2 = (ImageView) headerView.findViewById(R.id.iv_ad_banner2);
        adBanner3 = (ImageView) headerView.findViewById(R.id.iv_ad_banner3);
        loginPrompt = (LinearLayout) headerView.findViewById(R.id.linear_login_prompt);
        loginPrompt.setOnClickListener(new LoginPromptClickListener(this));

        // Starts hidden for a user who is already logged in; later changes come through
        // onEventMainThread.
        if (MyApplication.getInstance().loggedIn) {
            loginPrompt.setVisibility(View.GONE);
        }

        // Only the first banner gets this fragment as its click listener here.
        adBanner1.setOnClickListener(this);


        intent = new Intent();

        // The header is added here, before loadData sets the adapter.
        goodsGrid.addHeaderView(headerView);
    }

    @Override
    protected void loadData() {
        // Runs only once the view exists and the page is visible (or was shown before, for a view
        // created again), so pages the user never opens build nothing.
        if (viewReady && (visible || loaded)) {
            goodsGrid = (GridViewWithHeaderAndFooter) rootView.findViewById(R.id.wraped_goods_all);
            //滑动时暂停加载图片
            goodsGrid.setOnScrollListener(new PauseOnScrollListener(ImageLoader
                    .getInstance(), true, true));

            //动态设置类型详情页的第一个ImageViewId
            initHeaderIcons();

            footerView = View.inflate(getActivity(), R.layout.goods_list_footer, null);
            footerText = (TextView) footerView.findViewById(R.id.tv_loading);

            loadingBar = (ProgressBar) footerView.findViewById(R.id.progress_bar);
            setLoadingState(false);

        /*添加上拉加载更多页*/
            footerView.post(new MeasureHeightTask(this));
            // A fixed 50dp converted to pixels; it is added to the grid height to give the height
            // reported to the host.
            footerHeight = DensityUtils.dp2px(getActivity(), 50.0F);

            goodsGrid.addFooterView(footerView);
            // Reset so that a rebuilt page can request more goods again.
            allLoaded = false;

            // Cleared before the refill, so calling loadData again does not duplicate the goods.
            goodsList.clear();
            goodsList.addAll(mainData.getGoods());

            //获取获取商品的宽度(总宽度-2dp的分割线)/2-5dp（旁边的空白）
            int width = (((MyApplication) getActivity().getApplication()).screenWidth - DensityUtils.dp2px(getActivity(), 2.0F)) / 2 - DensityUtils
                    .dp2px(getActivity(), 5.0F) * 2;

            // Item width is (screenWidth − 2dp) / 2 − 2 × 5dp in integer pixels; for example, a
            // 1080px screen where dp2px gives 6 for 2dp and 15 for 5dp yields 537 − 30 = 507.
            goodsAdapter = new GoodsAdapter(getActivity(), goodsList, width);

            goodsGrid.setAdapter(goodsAdapter); // 用自定义的类来给list填充数据


            // Measured after setAdapter because the height depends on the adapter's items, using
            // two columns and the grid's vertical spacing.
            gridHeight = ViewSizeUtils.getGridViewHeight(goodsGrid, 2, goodsGrid.getVerticalSpacing());
            listHeight = gridHeight + footerHeight;
            // The host gets the full page height so it can size the pager to this page.
            listener.onHeightChanged(listHeight);
            //设置商品点击
            goodsGrid.setOnItemClickListener(new GoodsGridItemClickListener(this));

            pageNumber = 2;
        }
    }

    boolean pendingRefresh;
    boolean allLoaded;

    /**
     * 加载更多商品
     */
    public void loadMoreGoods() {
        // loadData sets pageNumber to 2, so only page 2 passes this check; from 3 upward, or once
        // allLoaded is true, the method only changes the footer text.
        if (allLoaded || pageNumber >= 3) {
            footerText.setText("没有更多了...");
            return;
        }

        // The progress bar is shown before the request; the callback receives this fragment and
        // can update the footer.
        setLoadingState(true);
        LogUtils.d(pageNumber + "");

        // 添加请求更多品牌的数据
        RequestBody body = new FormEncodingBuilder().add("page", "" + pageNumber)
                .build();
        // Tagging the request with this fragment lets OkHttp find it by tag, for example to cancel
        // it.
        final Request request = new Request.Builder().url("http://203.0.113.10:8080/shop_pc/logo_queryAllLogo.action").post(body)
                .tag(this).build();
        // These static flags are set to false right before execute, so this request runs with them
        // off.
        Constants.loginRequired = false;
        HttpManager.showDialog = false;
        HttpManager.execute(getActivity(), request, new GoodsPageCallback(this));

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time with a message naming the activity if it does not implement the
        // listener interface.
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onClick(View v) {
        // Each case sets the target activity and one extra on the shared intent; for example, the
        // first banner opens GoodsActionActivity with a "url" extra.
        switch (v.getId()) {
            case R.id.iv_type_brother:
                intent.setClass(getActivity(), TypeGoodsActivity.class);

                intent.putExtra("type", "brother");
                break;
            case R.id.iv_type_sister:
                intent.setClass(getActivity(), TypeGoodsActivity.class);

                intent.putExtra("type", "sister");
                break;
            case R.id.iv_type_boy:
                intent.setClass(getActivity(), TypeGoodsActivity.class);

                intent.putExtra("type", "boy");
                break;
            case R.id.iv_type_girl:
                intent.setClass(getActivity(), TypeGoodsActivity.class);

                intent.putExtra("type", "girl");
                break;
            case R.id.iv_type_woman:
                intent.setClass(getActivity(), TypeGoodsActivity.class);

                intent.putExtra("type", "woman");
                break;
            case R.id.iv_type_man:
                intent.setClass(getActivity(), TypeGoodsActivity.class);

                intent.putExtra("type", "man");
                break;
            case R.id.iv_type_groundma:
                intent.setClass(getActivity(), TypeGoodsActivity.class);

                intent.putExtra("type", "groundma");
                break;
            case R.id.iv_type_groundpa:
                intent.setClass(getActivity(), TypeGoodsActivity.class);

                intent.putExtra("type", "groundpa");
                break;
            case R.id.iv_ad_banner1:
                intent.setClass(getActivity(), GoodsActionActivity.class);
                intent.putExtra("url", "http://shop.example/app/jinqiu.html");
                break;
            case R.id.iv_ad_banner2:
                intent.setClass(getActivity(), GoodsActionActivity.class);
                intent.putExtra("url", "brother");
                break;
            case R.id.iv_ad_banner3:
                intent.setClass(getActivity(), GoodsActionActivity.class);
                intent.putExtra("url", "brother");
                break;
        }
        // Runs after the switch for every id, including ids that match no case.
        getActivity().startActivity(intent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }

        // Unlike the two lines above, this line has no null check, so the fragment needs arguments
        // containing "mainData".
        mainData = getArguments().getParcelable("mainData");
        // Registration here is paired with unregistering in onDetach.
        EventBus.getDefault().register(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_all_goods, container, false);
        LogUtils.d("onCreateView");

        // Set before loadData is called below so that its viewReady check passes.
        viewReady = true;
        // Scrolling in the host is turned off while this page's view is created.
        listener.setScrollEnabled(false);
        // goodsList outlives the view, so a view created again after the goods were filled is
        // built again by loadData too.
        if (goodsList.size() == 0 || loaded) {
            loadData();
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        LogUtils.d("onDetach");
        // Ends the EventBus registration made in onCreate, so no events reach the fragment after
        // it is detached.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        LogUtils.d("setUserVisibleHint" + visible);
        // Pages share the host's height, so a page that has already been measured reports its
        // height again each time it becomes visible.
        if (visible && listHeight != 0) {
            listener.onHeightChanged(listHeight);
            // footerText is null until loadData has built the footer.
            if (allLoaded && footerText != null) {
                footerText.setText("没有更多了");
            }
        }
    }

    public void onEventMainThread(LoginEvent event) {
        // Before the header is built there is no prompt; initHeaderIcons sets it from loggedIn.
        if (event.action.equals("user_login")) {
            //登录成功
            if (loginPrompt != null) loginPrompt.setVisibility(View.GONE);
        } else if (event.action.equals("user_login_out")) {
            // Logging out opens the login screen and shows the prompt in the header again.
            startActivity(new Intent(getActivity(), LoginActivity_.class));
            if (loginPrompt != null) loginPrompt.setVisibility(View.VISIBLE);
        }
    }

}
