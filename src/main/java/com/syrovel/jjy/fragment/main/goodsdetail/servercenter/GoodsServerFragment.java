/*
 * Fragment for a good's service page. loadData runs only after the view exists and the inherited
 * visible flag is true. loadServices then posts the stored location and good id; if no location is
 * known, it starts AppInitializer and waits for a Goods_ServerCenter event on EventBus before
 * trying again. The reply reaches handleServerResponse, which fills a capped services ListView and
 * a capped advisory RecyclerView from the same parsed object, then hooks up the submit button and
 * item clicks. addCommentLocally inserts an entry at the top and clears the input.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseVPFragment;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.config.CountConfig;
import com.syrovel.jjy.entity.Goods_ServerCenter;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.AppInitializer;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.MyScrollVListView;
import com.syrovel.jjy.view.SafeLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.List;

public class GoodsServerFragment extends BaseVPFragment implements View.OnClickListener {
    String goodsId;
    /**
     * The services from the last reply, cut down to CountConfig.secondaryCount entries when
     * longer.
     */
    List<Goods_ServerCenter.EcsGoodsServicesEntity> services;
    private MyScrollVListView commentListView;
    private SafeLinearLayoutManager serviceLayoutManager;
    private EditText commentInput;
    private Button submitButton;
    private RecyclerView serviceList;
    private GoodAdvisoryAdapter commentAdapter;
    /**
     * Set when loading found no location; the next Goods_ServerCenter event clears it and calls
     * loadServices once.
     */
    private boolean locationPending;
    /**
     * Copied from MyApplication on each load; -1.0 in either one marks an unknown location.
     */
    private double latitude;
    private double longitude;
    private boolean viewCreated;
    /**
     * Good id from the param1 argument; it is copied into goodsId only when loading runs.
     */
    private String argGoodsId;
    private List<Goods_ServerCenter.EcsCommentsEntity> comments;
    private String extraArg;

    void addCommentLocally(Goods_ServerCenter.EcsCommentsEntity entity) {
        // Inserting at position 0 shows the newest entry first; commentAdapter must already exist,
        // which happens only after initServiceList.
        commentAdapter.insert(entity, 0);
        commentInput.setText("");
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        // The explicit notify is needed because handleServerResponse turned off the adapter's
        // automatic change notification.
        commentAdapter.notifyItemInserted(0);
    }

    void handleServerResponse(String response) {
        LogUtils.d(response);
        Gson gson = new Gson();
        Goods_ServerCenter serverCenter;
        try {
            // A malformed body shows an error toast and returns before the lists and listeners are
            // set up.
            serverCenter = gson.fromJson(response, Goods_ServerCenter.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils.show("获取数据异常,请稍后再试");
            return;
        }
        // The two lists are gated separately: retcode governs the services list and code governs
        // the comments.
        if ("0".equals(serverCenter.getRetcode())) {
            services = serverCenter.getEcsGoodsServices();
            // If secondaryCount were 3, five services would show as the first three, with a footer
            // view added below the list.
            if (serverCenter.getEcsGoodsServices().size() > CountConfig.secondaryCount) {
                services = services.subList(0, CountConfig.secondaryCount);
                View footerView = View.inflate(getActivity(), R.layout.list_order_footview, null);
                commentListView.addFooterView(footerView);
            }
            GoodsServerServicesAdapter adapter = new GoodsServerServicesAdapter(this, getActivity(), services);
            commentListView.setAdapter(adapter);
        }
        // This runs whatever the retcode is, and it must come before the comment block because it
        // creates commentAdapter, which addAll uses.
        initServiceList();
        if ("0".equals(serverCenter.getCode())) {
            comments = serverCenter.getEcsComments();
            // With more than primaryCount comments, only the first primaryCount are kept and a
            // ServerHeaderFactory header is added; otherwise all are added with no header.
            if (comments.size() > CountConfig.primaryCount) {
                comments = comments.subList(0, CountConfig.primaryCount);
                commentAdapter.addAll(comments);
                // Notification is turned off only after addAll, so that add still refreshed the
                // list; later inserts must notify by hand.
                commentAdapter.setNotifyOnChange(false);
                commentAdapter.addHeader(new ServerHeaderFactory(this));
            } else {
                commentAdapter.addAll(comments);
                commentAdapter.setNotifyOnChange(false);
            }
        }

        // Listeners are wired only after a reply is parsed, so taps on submit before that do
        // nothing.
        bindListeners();
    }

    private void loadServices() {
        latitude = MyApplication.getInstance().latitude;
        longitude = MyApplication.getInstance().longitude;
        // Either coordinate at -1.0 counts as no location; for example latitude -1.0 with a real
        // longitude still takes the else branch.
        if (latitude != -1.0 && longitude != -1.0) {
            RequestBody body = new FormEncodingBuilder()
                    .add("latitude", latitude + "")
                    .add("longitude", longitude + "")
                    .add(Constants.idValueKey, goodsId)
                    .add("page", "1")
                    .build();
            Request request = new Request.Builder()
                    .post(body)
                    .url("http://203.0.113.10:8080/shop_pc/queryGoods_queryAllByService.action").tag(this)
                    .build();
            Constants.loginRequired = false;

            // Only page 1 is requested, and ServerFragmentCallback is given this fragment to
            // return the reply.
            HttpManager.execute(getActivity(), request, new ServerFragmentCallback(this));
        } else {
            // No location yet; loading is retried from onEventMainThread
            AppInitializer appInitializer = new AppInitializer();
            appInitializer.init();
            locationPending = true;
        }
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        commentListView.setOnItemClickListener(new ServerFragmentManagerEntry(this));
    }

    private void initServiceList() {
        serviceLayoutManager = new SafeLinearLayoutManager(getActivity());
        serviceList.setLayoutManager(serviceLayoutManager);
        serviceList.setItemAnimator(new DefaultItemAnimator());
        serviceList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .size(DensityUtils.dpToPx(getActivity(), 3))
                .color(Color.parseColor("#eeeeee"))
                .build());
        // commentAdapter is created here rather than in onCreateView, so it exists only after the
        // first reply reaches handleServerResponse.
        commentAdapter = new GoodAdvisoryAdapter(getActivity());

        serviceList.setAdapter(commentAdapter);
        // Item taps in the advisory list go to ServerFragmentItemToast, which is given this
        // fragment.
        commentAdapter.setItemClickListener(new ServerFragmentItemToast(this));
    }

    /**
     * 提交留言到服务器
     */
    private void submitComment() {
        // Posts the good id, the current user id from MyApplication and the trimmed input text;
        // ServerFragmentAdvisoryCallback handles the reply.
        FormEncodingBuilder builder = new FormEncodingBuilder()
                .add("id_value", goodsId);
        builder.add("user_id", MyApplication.getInstance().userId);
        RequestBody body = builder
                .add("content", commentInput.getText().toString().trim())
                .build();
        Request request = new Request.Builder().url("http://203.0.113.10:8080/shop_pc/queryGoods_savaComment.action")
                .post(body)
                .build();
        HttpManager.execute(getActivity(), request, new ServerFragmentAdvisoryCallback(this));
    }

    @Override
    protected void loadData() {
        // Both conditions must hold: the view exists (set in onCreateView) and the inherited
        // visible flag is true.
        if (!viewCreated || !visible) {
            return;
        }
        goodsId = argGoodsId;
        loadServices();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_button:
                // Whitespace-only input is not sent: three spaces trim to length 0.
                if (commentInput.getText().toString().trim().length() > 0)
                    submitComment();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are optional; without them argGoodsId stays null.
        if (getArguments() != null) {
            argGoodsId = getArguments().getString("param1");
            extraArg = getArguments().getString("param2");
        }
        // Registration lasts from onCreate to onDestroy, which follows the fragment's lifetime
        // rather than its view's.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_server, container, false);

        commentInput = (EditText) view.findViewById(R.id.comment_input);
        submitButton = (Button) view.findViewById(R.id.comment_button);
        serviceList = (RecyclerView) view.findViewById(R.id.service_list);
        commentListView = (MyScrollVListView) view.findViewById(R.id.comment_list);
        // Marks the views as ready; loadData checks this before it touches them.
        viewCreated = true;
        return view;
    }

    /**
     * The Goods_ServerCenter payload is not read; only the pending flag decides, so each pending
     * wait causes exactly one reload.
     */
    public void onEventMainThread(Goods_ServerCenter serverCenter) {
        if (locationPending) {
            locationPending = false;
            loadServices();
        }
    }
}
