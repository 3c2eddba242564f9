/*
 * Shows the goods tab of the main screen as a two-column RecyclerView of goods. The list's header
 * holds a block of scene pictures, a scenario grid and a login banner, and its footer switches
 * between a loaded view and an empty view. All content comes from the MainDataBean parcelable
 * passed in the arguments under "mainData": onCreate reads it, and onCreateView turns it into
 * views through initViews, so the arguments must be set before the fragment is created. Tapping a
 * scene picture opens SubjectActivity through onClick, and loadGoodsPage posts the current page
 * number to the server through HttpManager. Between onCreate and onDestroy the fragment listens on
 * EventBus for login events and hides or shows the login banner to match.
 */
package com.milelio.fragment.main.main_good;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.eventbus.obj.LoginEvent;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.ScrollViewGrdiView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws. Fields
 * without a modifier have package access, so the helper listeners and adapters in this package
 * that are given this fragment can reach them.
 */
public class Fragment_GoodAll1 extends Fragment implements View.OnClickListener {

    /**
     * Copied from the "param1" and "param2" string arguments in onCreate, but only when arguments
     * are present.
     */
    private String paramOne;
    private String paramTwo;

    /**
     * Goods shown by the adapter. initViews replaces this empty list with the list object held by
     * mainData, so this one is in place only until the first view is built.
     */
    List<MainDataBean.GoodsEntity> goodsList = new ArrayList<>();
    /**
     * Set in setupScenarios to mainData's scenario list before the scenario adapter is created.
     */
    List<MainDataBean.EcsScenariosEntity> scenarios;

    RecyclerView recyclerView;
    private LinearLayout emptyLayout, contentLayout;
    /**
     * These point at the image views of whichever scene block showSceneLayout picked, and each
     * call assigns them again.
     */
    private ImageView sceneImage1, sceneImage2, sceneImage3;
    private ImageView sceneImageD, sceneImageE, sceneImageF, sceneImageG;
    private ScrollViewGrdiView gridView;
    private ScenarioAdapter scenarioAdapter;
    /**
     * Starts at 2, so the first loadGoodsPage call posts page=2. The goods shown before that call
     * come from mainData. This file never changes the value.
     */
    int page = 2;
    private View sceneHeader;
    /**
     * Five alternative scene blocks inside the header, one for each scene count from 3 to 7.
     * showSceneLayout hides every block except the one matching the count.
     */
    private View sceneLayout1, sceneLayout2, sceneLayout3, sceneLayout4, sceneLayout5;
    ImageView backButton;

    GoodsRecyclerAdapter goodsAdapter;
    MainDataBean mainData;
    GridLayoutManager gridLayoutManager;
    /**
     * While true, loadGoodsPage sends no request and only switches the footer to the empty layout.
     */
    boolean loaded;

    String resultCode;
    String goodsJson;
    boolean loading;
    int previousCount;

    /**
     * initViews sets this up as a 1 dp light-grey stroke with dividerEnabled false, before the
     * GoodsDividerDecoration is built with this fragment.
     */
    Paint dividerPaint;
    boolean dividerEnabled;

    /**
     * Hidden if MyApplication reports the user as logged in when the view is built.
     * onEventMainThread toggles it afterwards.
     */
    private LinearLayout loginBanner;      //登录

    /**
     * The host activity, cast in onAttach and set back to null in onDetach, so it is non-null only
     * while the fragment is attached.
     */
    private OnFragmentInteractionListener listener;

    public Fragment_GoodAll1() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "param1" and "param2" are optional strings. The "mainData" parcelable below is what
        // initViews, showSceneLayout, setupScenarios and onClick all read.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
        mainData = (MainDataBean) getArguments().getParcelable("mainData");

        // Registration is what makes EventBus deliver LoginEvent to onEventMainThread. Paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops EventBus from keeping a reference to this fragment and from
        // calling onEventMainThread after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The root is inflated with attachToRoot false, because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_goodall, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        backButton = (ImageView) view.findViewById(R.id.hide_button);

        // Runs after recyclerView and backButton are found, because initViews attaches the
        // adapter, the decoration and the listeners to those two views.
        initViews();

        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement the interface, the cast fails and is rethrown with the
        // activity's name in the message, so attaching to any other activity fails at once.
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString()
                            + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Picks the header block from the number of scenes n: 3 uses sceneLayout1, 4 sceneLayout2, 5
     * sceneLayout3, 6 sceneLayout4 and 7 sceneLayout5. Pictures are loaded from the first
     * subject's scenes in list order, so a count of n reads indices 0 to n-1. Any other count,
     * including the 10 that initViews passes, hides all five blocks.
     */
    private void showSceneLayout(int n) {
        // A square cell a quarter of the screen wide. For example, a 1080 px screen gives 1080 / 4
        // = 270, so resized images become 270 by 270 px. The one params object is shared by every
        // image resized in a branch.
        int width = MyApplication.getInstance().screenWidth / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        switch (n) {
            case 3:
                sceneLayout2.setVisibility(View.GONE);
                sceneLayout3.setVisibility(View.GONE);
                sceneLayout4.setVisibility(View.GONE);
                sceneLayout5.setVisibility(View.GONE);
                sceneImage1 = (ImageView) sceneLayout1.findViewById(R.id.scene_1);
                sceneImage2 = (ImageView) sceneLayout1.findViewById(R.id.scene_2);
                sceneImage3 = (ImageView) sceneLayout1.findViewById(R.id.scene_3);
                // In this branch the four later images are looked up in the whole header rather
                // than in sceneLayout1. They get no click listener and no picture here.
                sceneImageD = (ImageView) sceneHeader.findViewById(R.id.scene_d);
                sceneImageE = (ImageView) sceneHeader.findViewById(R.id.scene_e);
                sceneImageF = (ImageView) sceneHeader.findViewById(R.id.scene_f);
                sceneImageG = (ImageView) sceneHeader.findViewById(R.id.scene_g);

                sceneImage1.setOnClickListener(this);
                sceneImage2.setOnClickListener(this);
                sceneImage3.setOnClickListener(this);
                LogUtils.d("imgurl " + mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(0).app_scene_pic);

                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(0).app_scene_pic, sceneImage1, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(1).app_scene_pic, sceneImage2, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(2).app_scene_pic, sceneImage3, ImageLoaderUtils.plainOptions);
                break;
            case 4:
                sceneLayout1.setVisibility(View.GONE);
                sceneLayout3.setVisibility(View.GONE);
                sceneLayout4.setVisibility(View.GONE);
                sceneLayout5.setVisibility(View.GONE);
                // Four scenes with no resizing, so all four images keep the sizes set in the
                // layout.
                sceneImage1 = (ImageView) sceneLayout2.findViewById(R.id.scene_1);
                sceneImage2 = (ImageView) sceneLayout2.findViewById(R.id.scene_2);
                sceneImage3 = (ImageView) sceneLayout2.findViewById(R.id.scene_3);
                sceneImageD = (ImageView) sceneLayout2.findViewById(R.id.scene_d);
                sceneImage1.setOnClickListener(this);
                sceneImage2.setOnClickListener(this);
                sceneImage3.setOnClickListener(this);
                sceneImageD.setOnClickListener(this);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(0).app_scene_pic, sceneImage1, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(1).app_scene_pic, sceneImage2, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(2).app_scene_pic, sceneImage3, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(3).app_scene_pic, sceneImageD, ImageLoaderUtils.plainOptions);
                break;
            case 5:
                sceneLayout2.setVisibility(View.GONE);
                sceneLayout1.setVisibility(View.GONE);
                sceneLayout4.setVisibility(View.GONE);
                sceneLayout5.setVisibility(View.GONE);
                sceneImage1 = (ImageView) sceneLayout3.findViewById(R.id.scene_1);
                sceneImage2 = (ImageView) sceneLayout3.findViewById(R.id.scene_2);
                sceneImage3 = (ImageView) sceneLayout3.findViewById(R.id.scene_3);
                sceneImageD = (ImageView) sceneLayout3.findViewById(R.id.scene_d);
                sceneImageE = (ImageView) sceneLayout3.findViewById(R.id.scene_e);

                // With five scenes, image 1 keeps its layout size and the other four become
                // quarter-screen squares.
                sceneImage2.setLayoutParams(layoutParams);
                sceneImage3.setLayoutParams(layoutParams);
                sceneImageD.setLayoutParams(layoutParams);
                sceneImageE.setLayoutParams(layoutParams);
                sceneImage1.setOnClickListener(this);
                sceneImage2.setOnClickListener(this);
                sceneImage3.setOnClickListener(this);
                sceneImageD.setOnClickListener(this);
                sceneImageE.setOnClickListener(this);

                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(0).app_scene_pic, sceneImage1, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(1).app_scene_pic, sceneImage2, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(2).app_scene_pic, sceneImage3, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(3).app_scene_pic, sceneImageD, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(4).app_scene_pic, sceneImageE, ImageLoaderUtils.plainOptions);
                break;
            case 6:
                sceneLayout2.setVisibility(View.GONE);
                sceneLayout3.setVisibility(View.GONE);
                sceneLayout1.setVisibility(View.GONE);
                sceneLayout5.setVisibility(View.GONE);
                sceneImage1 = (ImageView) sceneLayout4.findViewById(R.id.scene_1);
                sceneImage2 = (ImageView) sceneLayout4.findViewById(R.id.scene_2);
                sceneImage3 = (ImageView) sceneLayout4.findViewById(R.id.scene_3);
                sceneImageD = (ImageView) sceneLayout4.findViewById(R.id.scene_d);
                sceneImageE = (ImageView) sceneLayout4.findViewById(R.id.scene_e);
                sceneImageF = (ImageView) sceneLayout4.findViewById(R.id.scene_f);
                // With six scenes, images 1 and 2 keep their layout sizes and the last four are
                // resized.
                sceneImage3.setLayoutParams(layoutParams);
                sceneImageD.setLayoutParams(layoutParams);
                sceneImageE.setLayoutParams(layoutParams);
                sceneImageF.setLayoutParams(layoutParams);
                sceneImage1.setOnClickListener(this);
                sceneImage2.setOnClickListener(this);
                sceneImage3.setOnClickListener(this);
                sceneImageD.setOnClickListener(this);
                sceneImageE.setOnClickListener(this);
                sceneImageF.setOnClickListener(this);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(0).app_scene_pic, sceneImage1, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(1).app_scene_pic, sceneImage2, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(2).app_scene_pic, sceneImage3, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(3).app_scene_pic, sceneImageD, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(4).app_scene_pic, sceneImageE, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(5).app_scene_pic, sceneImageF, ImageLoaderUtils.plainOptions);
                break;
            case 7:
                sceneLayout2.setVisibility(View.GONE);
                sceneLayout3.setVisibility(View.GONE);
                sceneLayout4.setVisibility(View.GONE);
                sceneLayout1.setVisibility(View.GONE);
                sceneImage1 = (ImageView) sceneLayout5.findViewById(R.id.scene_1);
                sceneImage2 = (ImageView) sceneLayout5.findViewById(R.id.scene_2);
                sceneImage3 = (ImageView) sceneLayout5.findViewById(R.id.scene_3);
                sceneImageD = (ImageView) sceneLayout5.findViewById(R.id.scene_d);
                sceneImageE = (ImageView) sceneLayout5.findViewById(R.id.scene_e);
                sceneImageF = (ImageView) sceneLayout5.findViewById(R.id.scene_f);
                sceneImageG = (ImageView) sceneLayout5.findViewById(R.id.scene_g);
                // With seven scenes, images 1 to 3 keep their layout sizes and D to G are resized.
                sceneImageD.setLayoutParams(layoutParams);
                sceneImageE.setLayoutParams(layoutParams);
                sceneImageF.setLayoutParams(layoutParams);
                sceneImageG.setLayoutParams(layoutParams);
                sceneImage1.setOnClickListener(this);
                sceneImage2.setOnClickListener(this);
                sceneImage3.setOnClickListener(this);
                sceneImageD.setOnClickListener(this);
                sceneImageE.setOnClickListener(this);
                sceneImageF.setOnClickListener(this);
                sceneImageG.setOnClickListener(this);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(0).app_scene_pic, sceneImage1, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(1).app_scene_pic, sceneImage2, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(2).app_scene_pic, sceneImage3, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(3).app_scene_pic, sceneImageD, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(4).app_scene_pic, sceneImageE, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(5).app_scene_pic, sceneImageF, ImageLoaderUtils.plainOptions);
                ImageLoader.getInstance().displayImage(mainData.getEcsSubjectScenes().get(0)
                        .ecsScenes.get(6).app_scene_pic, sceneImageG, ImageLoaderUtils.plainOptions);
                break;
            // Reached for any count outside 3 to 7, for example 2 or 8. The header then shows no
            // scene block, no image is loaded and no click listener is set.
            default:
                sceneLayout2.setVisibility(View.GONE);
                sceneLayout3.setVisibility(View.GONE);
                sceneLayout4.setVisibility(View.GONE);
                sceneLayout5.setVisibility(View.GONE);
                sceneLayout1.setVisibility(View.GONE);
                break;
        }
    }

    private void initViews() {


        // Two columns. This manager becomes the recycler's layout manager near the end of this
        // method.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);


        // Inflated without a parent, because it is handed to the adapter as its header further
        // down.
        sceneHeader = LayoutInflater.from(getActivity()).inflate(R.layout.team_header, null);
        sceneLayout1 = sceneHeader.findViewById(R.id.sceneLayout1);
        sceneLayout2 = sceneHeader.findViewById(R.id.sceneLayout2);
        sceneLayout3 = sceneHeader.findViewById(R.id.sceneLayout3);
        sceneLayout4 = sceneHeader.findViewById(R.id.sceneLayout4);
        sceneLayout5 = sceneHeader.findViewById(R.id.sceneLayout5);
        // Only the first subject's scenes drive the header. A null or empty subject list or null
        // scene list passes 10, which hides every scene layout.
        if (mainData.getEcsSubjectScenes() != null && !mainData.getEcsSubjectScenes().isEmpty() && mainData.getEcsSubjectScenes().get(0).ecsScenes != null) {
            int size = mainData.getEcsSubjectScenes().get(0).ecsScenes.size();
            showSceneLayout(size);
        } else {
            showSceneLayout(10);
        }
        // Must be found before setupScenarios runs, because that method sets this grid's adapter
        // and item click listener.
        gridView = (ScrollViewGrdiView) sceneHeader.findViewById(R.id.header_recyclerview);

        // 设置Adapter
        setupScenarios();




        // 商品列表
        if (goodsList != mainData.getGoods()) goodsList.clear();
        // The adapter gets the list object held by mainData. A view created again finds goodsList
        // already holding that list, so the clear() above skips it and the goods stay.
        goodsList = mainData.getGoods();
        backButton.setOnClickListener(new HideButtonListener(this));

        // Width of each goods picture: half of the screen after a 2 dp gap, minus 5 dp on each
        // side. For example, at 1080 px with dp2px giving 6 and 15 px: (1080 - 6) / 2 - 15 * 2 =
        // 537 - 30 = 507 px, with the halving rounded down by integer division.
        int pic2x2Width = (((MyApplication) getActivity().getApplication()).screenWidth - DensityUtils.dp2px(getActivity(), 2.0F)) / 2
                - DensityUtils.dp2px(getActivity(), 5.0F) * 2;

        // Built over the same list object that goodsList now refers to.
        goodsAdapter = new GoodsRecyclerAdapter<MainDataBean.GoodsEntity>(goodsList, getActivity(), pic2x2Width);

        // 设置分割线
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#eeeeee"));
        dividerPaint.setStrokeWidth(DensityUtils.dp2px(getActivity(), 1.0F));
        // The decoration added next is built with this fragment, so the paint and flag are set
        // before it exists.
        dividerEnabled = false;
        recyclerView.addItemDecoration(new GoodsDividerDecoration(this));

        // 登录
        loginBanner = (LinearLayout) sceneHeader.findViewById(R.id.login_banner);
        loginBanner.setOnClickListener(new LoginClickListener(this));
        // Checked only once, when the view is built. Later logins and logouts arrive through
        // onEventMainThread.
        if (MyApplication.getInstance().loggedIn) {
            loginBanner.setVisibility(View.GONE);
        }

        // GoodsAdapter设置header和footer
        goodsAdapter.addHeader(sceneHeader);
        // Inflated without a parent and added as the adapter's footer. Its two inner layouts are
        // what setEmptyState switches between.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycler_footer, null);
        contentLayout = (LinearLayout) footer.findViewById(R.id.content_loaded);
        emptyLayout = (LinearLayout) footer.findViewById(R.id.empty_loaded);
        // Has to come after both footer layouts are found, because setEmptyState sets their
        // visibility. The footer starts by showing the content layout.
        setEmptyState(false);
        goodsAdapter.addFooter(footer);


        // The load-more listener and the item click listener are built with this fragment before
        // the adapter goes on the recycler.
        goodsAdapter.setLoadMoreListener(new ListScrollListener(this));
        // 设置商品点击事件
        goodsAdapter.setItemClickListener(new GoodsItemClickListener(this));

        // The layout manager is set before the adapter, and both are set only after the adapter
        // already holds the header and footer.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(goodsAdapter);

        // A second listener on the recycler's own scroll events, separate from the adapter's
        // load-more listener.
        recyclerView.addOnScrollListener(new PageScrollListener(this));
    }


    void setEmptyState(boolean hasMore) {
        // true hides the content layout and shows the empty one, and false does the reverse.
        // Calling this before initViews has found both layouts throws a NullPointerException.
        if (hasMore) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void setupScenarios() {
        // With no scenario list in mainData, the grid gets no adapter or click listener and
        // scenarios keeps its earlier value.
        if (mainData.getEcsScenarios() != null) {
            int size = mainData.getEcsScenarios().size();
            scenarios = mainData.getEcsScenarios();
            // scenarios is assigned just before this, so the adapter and the click listener, both
            // given this fragment, find it already set.
            scenarioAdapter = new ScenarioAdapter(this, getActivity());
            gridView.setAdapter(scenarioAdapter);
            gridView.setOnItemClickListener(new ScenarioClickListener(this));
        }
    }

    public void loadGoodsPage() {
        // The public entry for fetching goods. With loaded set it only switches the footer to the
        // empty layout and sends nothing.
        if (loaded) {
            setEmptyState(true);
        } else {

            LogUtils.d("" + page);

            // Sends the page number as a form field, for example page=2 on the first call. This
            // method does not advance page.
            RequestBody requestBody = new FormEncodingBuilder()
                    .add("page", "" + page)
                    .build();
            // Tagging the request with this fragment lets OkHttp find or cancel it by that tag.
            // ResponseCallback, built with this fragment, receives the result.
            Request request = new Request.Builder()
                    .url("http://203.0.113.1:8080/shop_pc/logo_queryAllLogo.action")
                    .post(requestBody)
                    .tag(this)
                    .build();
            // Both flags are static and are set before every request, so their values are shared
            // with every other caller of HttpManager.
            Constants.loginRequired = false;
            HttpManager.showDialog = false;
            HttpManager.execute(getActivity(), request, new ResponseCallback(this));
        }
    }

    /**
     * Replaced with a new Intent at the start of each onClick.
     */
    private Intent intent;

    @Override
    public void onClick(View v) {
        intent = new Intent();

        // Maps each scene image to its index in the first subject's scene list: scene_1 to scene_3
        // map to 0 to 2, scene_d to 3, scene_e to 4, scene_f to 5 and scene_g to 6. The id extra
        // is the scene's scene_id and the name extra is the subject's subject_title, each turned
        // into a string by joining with "", so a null becomes "null".
        switch (v.getId()) {
            case R.id.scene_1:
                try {
                    intent.setClass(getActivity(), SubjectActivity.class);
                    intent.putExtra("id", "" + mainData.getEcsSubjectScenes().get(0).ecsScenes.get(0).scene_id);
                    intent.putExtra("name", "" + mainData.getEcsSubjectScenes().get(0).subject_title);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("数据异常");
                }


                break;
            case R.id.scene_2:
                try {
                    intent.setClass(getActivity(), SubjectActivity.class);
                    intent.putExtra("id", "" + mainData.getEcsSubjectScenes().get(0).ecsScenes.get(1).scene_id);
                    intent.putExtra("name", "" + mainData.getEcsSubjectScenes().get(0).subject_title);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("数据异常");
                }

                break;
            case R.id.scene_3:
                try {
                    intent.setClass(getActivity(), SubjectActivity.class);
                    intent.putExtra("id", "" + mainData.getEcsSubjectScenes().get(0).ecsScenes.get(2).scene_id);
                    intent.putExtra("name", "" + mainData.getEcsSubjectScenes().get(0).subject_title);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("数据异常");
                }
                break;
            case R.id.scene_f:
                try {
                    intent.setClass(getActivity(), SubjectActivity.class);
                    intent.putExtra("id", "" + mainData.getEcsSubjectScenes().get(0).ecsScenes.get(5).scene_id);
                    intent.putExtra("name", "" + mainData.getEcsSubjectScenes().get(0).subject_title);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("数据异常");
                }

                break;
            case R.id.scene_d:
                try {
                    intent.setClass(getActivity(), SubjectActivity.class);
                    intent.putExtra("id", "" + mainData.getEcsSubjectScenes().get(0).ecsScenes.get(3).scene_id);
                    intent.putExtra("name", "" + mainData.getEcsSubjectScenes().get(0).subject_title);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("数据异常");
                }


                break;
            case R.id.scene_e:
                try {
                    intent.setClass(getActivity(), SubjectActivity.class);
                    intent.putExtra("id", "" + mainData.getEcsSubjectScenes().get(0).ecsScenes.get(4).scene_id);
                    intent.putExtra("name", "" + mainData.getEcsSubjectScenes().get(0).subject_title);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("数据异常");
                }

                break;
            case R.id.scene_g:
                try {
                    intent.setClass(getActivity(), SubjectActivity.class);
                    intent.putExtra("id", "" + mainData.getEcsSubjectScenes().get(0).ecsScenes.get(6).scene_id);
                    intent.putExtra("name", "" + mainData.getEcsSubjectScenes().get(0).subject_title);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("数据异常");
                }


                break;
            default:
                break;
        }
        startActivity(intent);
    }

    /*接收Login和LoginOut事件*/
    public void onEventMainThread(LoginEvent event) {

        // EventBus delivers to this method on the main thread, so the banner can be changed
        // directly. "user_login" hides the banner, "user_login_out" opens the login screen and
        // shows the banner again, and any other action is ignored.
        if (event.action.equals("user_login")) {
            loginBanner.setVisibility(View.GONE);
        } else if (event.action.equals("user_login_out")) {
            startActivity(new Intent(getActivity(), LoginActivity_.class));
            loginBanner.setVisibility(View.VISIBLE);
        }

    }

}
